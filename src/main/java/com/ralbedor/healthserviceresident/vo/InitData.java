/*
 * Write-only device and app description: OS type and version, device model, device token, app name
 * and version, channel name and user id. Each value has its own setter and nothing is checked or
 * defaulted, so an unset field stays null.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class InitData implements Serializable {
    private String osType;
    private String osVersion;
    private String model;
    private String deviceToken;
    private String appName;
    private String appVersion;
    private String channelName;
    private String userId;

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * Plain String setter; any id format is left to the caller.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }
}
