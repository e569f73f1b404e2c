/*
 * Declares no fields, so every instance is empty and interchangeable.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ReturnServiceArea implements Serializable {

}
