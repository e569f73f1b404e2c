/*
 * Write-only version check request of osType, osVersion, deviceId and appVersion, each set on its
 * own; nothing is defaulted, so unset values stay null.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class VersionParam implements Serializable {
    private String osType;
    private String osVersion;
    private String deviceId;
    private String appVersion;

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
