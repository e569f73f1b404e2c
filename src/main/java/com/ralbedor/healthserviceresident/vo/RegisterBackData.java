/*
 * Has no fields, so an instance carries no data at all.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class RegisterBackData implements Serializable {

}
