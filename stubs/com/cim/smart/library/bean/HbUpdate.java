/*
 * Stand-in (stubs/) for the headband device SDK's update messages: the state record the app names,
 * and the conventional readings (wear state, temperature, steady state, heart rate, blood oxygen,
 * respiration) a connected headband reports.
 */
package com.cim.smart.library.bean;

public class HbUpdate {

    public static class HbUpdateStateData {
    }

    public static class HbConventionalData {
        public final int wearState;
        public final String temperature;
        public final int state;
        public final String heartRate;
        public final String bloodOxygenSaturation;
        public final String respiratoryRate;

        public HbConventionalData(int wearState, String temperature, int state, String heartRate,
                                  String bloodOxygenSaturation, String respiratoryRate) {
            this.wearState = wearState;
            this.temperature = temperature;
            this.state = state;
            this.heartRate = heartRate;
            this.bloodOxygenSaturation = bloodOxygenSaturation;
            this.respiratoryRate = respiratoryRate;
        }
    }
}
