/*
 * Empty serializable type with no fields or behaviour.
 */
package com.ralbedor.healthserviceresident.vo.web;

import java.io.Serializable;

public class AppInfo implements Serializable {

}
