/*
 * Read-only record of a test time, an integer rank and a tempValue string; rank reads 0 when never
 * written.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

public class TPData implements Serializable {
    private String testTime;
    private int rank;
    private String tempValue;

    public String getTestTime() {
        return testTime;
    }

    public int getRank() {
        return rank;
    }

    public String getTempValue() {
        return tempValue;
    }
}
