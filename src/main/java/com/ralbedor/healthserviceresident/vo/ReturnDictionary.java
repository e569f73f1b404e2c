/*
 * Has no fields; an instance carries no data, only its type.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ReturnDictionary implements Serializable {

}
