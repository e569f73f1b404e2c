/*
 * Stand-in (stubs/) for the bracelet/headband device SDK's device record: a device known by its MAC address.
 */
package com.cim.smart.library.info;

public class CIMDevice {
    private final String deviceMacAddress;

    public CIMDevice(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }
}
