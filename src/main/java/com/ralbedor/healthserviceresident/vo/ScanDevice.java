/*
 * Found device named by deviceName and deviceMacAddress, both fixed at construction, with a
 * mutable int state.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ScanDevice implements Serializable {
    private String deviceName;
    private String deviceMacAddress;
    /**
     * Starts at 0; for example new ScanDevice(name, mac).getState() returns 0 until setState
     * changes it.
     */
    private int state;

    public ScanDevice(String deviceName, String deviceMacAddress) {
        this.deviceName = deviceName;
        this.deviceMacAddress = deviceMacAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
