/*
 * Read-only record pairing a numeric bs value with its BSRank and test time; bs reads 0.0 when
 * never written.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

public class BSData implements Serializable {
    private double bs;
    private String BSRank;
    private String testTime;

    public double getBs() {
        return bs;
    }

    public String getBSRank() {
        return BSRank;
    }

    public String getTestTime() {
        return testTime;
    }
}
