package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ScanDevice implements Serializable {
    private String deviceName;
    private String deviceMacAddress;
    private int state;

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    public int getState() {
        return state;
    }
}
