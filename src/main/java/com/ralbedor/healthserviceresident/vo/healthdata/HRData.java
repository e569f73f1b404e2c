/*
 * Read-only record of a test time, an integer rank and a heart-rate string; rank reads 0 when
 * never written.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

public class HRData implements Serializable {
    private String testTime;
    private int rank;
    private String heartRate;

    public String getTestTime() {
        return testTime;
    }

    public int getRank() {
        return rank;
    }

    public String getHeartRate() {
        return heartRate;
    }
}
