/*
 * Read-only pair of version strings, dicVer and serviceAreasVer, null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ReturnSignIn implements Serializable {
    private String dicVer;
    private String serviceAreasVer;

    public String getDicVer() {
        return dicVer;
    }

    public String getServiceAreasVer() {
        return serviceAreasVer;
    }
}
