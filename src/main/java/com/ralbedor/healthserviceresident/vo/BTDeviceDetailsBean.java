/*
 * Holds one reading from a Bluetooth device: two int states and four measurements kept as strings.
 * All values are fixed in the constructor and there are no setters, so each new reading needs a
 * new object.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class BTDeviceDetailsBean implements Serializable {
    private int wearState;
    private String temperature;
    private int state;
    private String heartRate;
    private String bloodOxygenSaturation;
    private String respiratoryRate;

    /**
     * Arguments follow the order in which the fields are declared. wearState and state are the two
     * ints; swapping two of the string readings still compiles without error.
     */
    public BTDeviceDetailsBean(int wearState, String temperature, int state, String heartRate, String bloodOxygenSaturation, String respiratoryRate) {
        this.wearState = wearState;
        this.temperature = temperature;
        this.state = state;
        this.heartRate = heartRate;
        this.bloodOxygenSaturation = bloodOxygenSaturation;
        this.respiratoryRate = respiratoryRate;
    }

    public int getWearState() {
        return wearState;
    }

    public String getTemperature() {
        return temperature;
    }

    public int getState() {
        return state;
    }

    public String getHeartRate() {
        return heartRate;
    }

    public String getBloodOxygenSaturation() {
        return bloodOxygenSaturation;
    }

    public String getRespiratoryRate() {
        return respiratoryRate;
    }
}
