/*
 * Read-only record of one test and its time; all four values are strings with no setters, so each
 * stays null unless written reflectively.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

/** 心音：心率、瓣膜音、冠脉音 */
public class NoiseData implements Serializable {
    private String testTime;
    private String heartRate;
    private String valve;
    private String coronaryArtery;

    public String getTestTime() {
        return testTime;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getValve() {
        return valve;
    }

    public String getCoronaryArtery() {
        return coronaryArtery;
    }
}
