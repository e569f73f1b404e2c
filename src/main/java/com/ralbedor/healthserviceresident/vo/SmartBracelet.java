/*
 * Read-only bracelet record with device code, online flag, custom name and bind time; the flag is
 * read through isIsOnline and is false by default.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class SmartBracelet implements Serializable {
    private String deviceCode;
    private boolean isOnline;
    private String customName;
    private String bindTime;

    public String getDeviceCode() {
        return deviceCode;
    }

    public boolean isIsOnline() {
        return isOnline;
    }

    public String getCustomName() {
        return customName;
    }

    public String getBindTime() {
        return bindTime;
    }
}
