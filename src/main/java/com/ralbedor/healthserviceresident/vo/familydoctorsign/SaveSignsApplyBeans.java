/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class SaveSignsApplyBeans implements Serializable {

}
