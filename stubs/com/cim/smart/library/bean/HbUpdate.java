/*
 * Stand-in (stubs/) for the device SDK's update messages; the app only names the state record.
 */
package com.cim.smart.library.bean;

public class HbUpdate {

    public static class HbUpdateStateData {
    }
}
