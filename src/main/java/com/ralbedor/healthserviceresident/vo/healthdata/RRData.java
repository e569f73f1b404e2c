/*
 * Read-only pair of a test time and an rr value, both strings that stay null unless written
 * reflectively.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

public class RRData implements Serializable {
    private String testTime;
    private String rr;

    public String getTestTime() {
        return testTime;
    }

    public String getRr() {
        return rr;
    }
}
