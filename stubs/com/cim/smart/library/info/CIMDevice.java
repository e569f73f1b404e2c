/*
 * Stand-in (stubs/) for the headband device SDK's device record: a device known by its name and MAC
 * address, with the readings it reports once connected (set by a test or the start command).
 */
package com.cim.smart.library.info;

import com.cim.smart.library.bean.HbUpdate;

public class CIMDevice {
    private final String deviceName;
    private final String deviceMacAddress;
    private HbUpdate.HbConventionalData conventionalData;

    public CIMDevice(String deviceName, String deviceMacAddress) {
        this.deviceName = deviceName;
        this.deviceMacAddress = deviceMacAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    public HbUpdate.HbConventionalData getConventionalData() {
        return conventionalData;
    }

    public void setConventionalData(HbUpdate.HbConventionalData conventionalData) {
        this.conventionalData = conventionalData;
    }
}
