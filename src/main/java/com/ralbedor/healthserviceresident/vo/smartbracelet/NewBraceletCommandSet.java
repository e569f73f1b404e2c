/*
 * Settings payload for a bracelet: upload and heart-rate times, two SOS mobiles, three reminder
 * clocks and a device id. The two nested beans are created eagerly, so on a fresh instance
 * getSOSMobiles and getRemindClocks return a non-null object and callers can set numbers or clocks
 * on it directly. Calling setSOSMobiles or setRemindClocks replaces that object, and passing null
 * makes the matching getter return null.
 */
package com.ralbedor.healthserviceresident.vo.smartbracelet;

import java.io.Serializable;

public class NewBraceletCommandSet implements Serializable {
    private String uploadTime;
    private String heartRateTime;
    /**
     * The getter hands out this same instance, so edits made through it change this command set.
     */
    private SOSMobilesBean SOSMobiles = new SOSMobilesBean();
    private RemindClocksBean remindClocks = new RemindClocksBean();
    /**
     * deviceId has a setter but no getter.
     */
    private String deviceId;

    public String getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getHeartRateTime() {
        return heartRateTime;
    }

    public void setHeartRateTime(String heartRateTime) {
        this.heartRateTime = heartRateTime;
    }

    public SOSMobilesBean getSOSMobiles() {
        return SOSMobiles;
    }

    public void setSOSMobiles(SOSMobilesBean SOSMobiles) {
        this.SOSMobiles = SOSMobiles;
    }

    public RemindClocksBean getRemindClocks() {
        return remindClocks;
    }

    public void setRemindClocks(RemindClocksBean remindClocks) {
        this.remindClocks = remindClocks;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public static class SOSMobilesBean implements Serializable {
        private String mobile1;
        private String mobile2;

        public String getMobile1() {
            return mobile1;
        }

        public void setMobile1(String mobile1) {
            this.mobile1 = mobile1;
        }

        public String getMobile2() {
            return mobile2;
        }

        public void setMobile2(String mobile2) {
            this.mobile2 = mobile2;
        }
    }

    public static class RemindClocksBean implements Serializable {
        /**
         * All three clocks are independent strings that start null; nothing here orders them or
         * checks their format.
         */
        private String clock1;
        private String clock2;
        private String clock3;

        public String getClock1() {
            return clock1;
        }

        public void setClock1(String clock1) {
            this.clock1 = clock1;
        }

        public String getClock2() {
            return clock2;
        }

        public void setClock2(String clock2) {
            this.clock2 = clock2;
        }

        public String getClock3() {
            return clock3;
        }

        public void setClock3(String clock3) {
            this.clock3 = clock3;
        }
    }
}
