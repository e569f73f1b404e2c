/*
 * Declares an empty Serializable class that has no fields or methods.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class VerificationReturn implements Serializable {

}
