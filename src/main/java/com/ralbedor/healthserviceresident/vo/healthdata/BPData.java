/*
 * Read-only record of one reading: high and low values, heart rate, BPRank, HRRank and test time,
 * all held as strings.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

/**
 * With no setters or constructor, every field stays null unless written reflectively.
 */
public class BPData implements Serializable {
    private String high;
    private String low;
    private String heartRate;
    private String BPRank;
    private String HRRank;

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getBPRank() {
        return BPRank;
    }

    public String getHRRank() {
        return HRRank;
    }
    private String testTime;

    public String getTestTime() {
        return testTime;
    }
}
