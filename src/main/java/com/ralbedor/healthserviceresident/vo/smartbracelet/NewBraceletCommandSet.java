package com.ralbedor.healthserviceresident.vo.smartbracelet;

import java.io.Serializable;

public class NewBraceletCommandSet implements Serializable {
    private String uploadTime;
    private String heartRateTime;
    private String SOSMobiles;
    private String remindClocks;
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

    public String getSOSMobiles() {
        return SOSMobiles;
    }

    public String getRemindClocks() {
        return remindClocks;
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

        public String getMobile2() {
            return mobile2;
        }
    }

    public static class RemindClocksBean implements Serializable {
        private String clock1;
        private String clock2;
        private String clock3;

        public String getClock1() {
            return clock1;
        }

        public String getClock2() {
            return clock2;
        }

        public String getClock3() {
            return clock3;
        }
    }
}
