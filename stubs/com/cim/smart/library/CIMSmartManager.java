/*
 * Stand-in (stubs/) for the device SDK's connection manager: keeps the set of connected MAC addresses.
 */
package com.cim.smart.library;

import java.util.HashSet;
import java.util.Set;

public class CIMSmartManager {
    private final Set<String> connected = new HashSet<>();

    public void disConnectDevice(String macAddress) {
        connected.remove(macAddress);
    }
}
