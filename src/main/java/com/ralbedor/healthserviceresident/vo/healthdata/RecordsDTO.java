/*
 * Holds one record with fields for several kinds of reading: a heart rate with its level, a sugar
 * value with a time code and name, a high and a low value, plus colours, data source, device
 * serial number, dates and ids. Getters for heartrate, heartrateLevel and level turn null into 0.
 * Every other getter returns null when its field was never set. The nested BPType enum names the
 * two pressure readings.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

public class RecordsDTO {
    private String backgroundColor;
    private String createDate;
    private Integer dataSourse;
    private String dataSourseName;
    /**
     * Typed as Object, unlike the String serial in HeartData, so callers must check its type
     * before casting.
     */
    private Object deviceSerialNo;
    private String foregroundColor;
    private Integer heartrate;
    private Integer heartrateLevel;
    private String id;
    private Integer level;

    /**
     * Boxed Float, so a record with no sugar reading returns null from getSugarValue.
     */
    private Float sugarValue;
    private String sugarTimeCode;
    private String sugarTimeName;

    private Integer highValue;

    private Integer lowValue;

    private String testTime;
    private String userId;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getCreateDate() {
        return createDate;
    }

    public Integer getDataSourse() {
        return dataSourse;
    }

    public String getDataSourseName() {
        return dataSourseName;
    }

    public Object getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public String getForegroundColor() {
        return foregroundColor;
    }

    public Integer getHeartrate() {
        // Null becomes 0, so callers can unbox without a null check, but a missing rate and a rate
        // of 0 look the same.
        if (heartrate == null) return 0;
        return heartrate;
    }

    public Integer getHeartrateLevel() {
        // Same null-to-0 rule as getHeartrate: an absent level reads as 0.
        if (heartrateLevel == null) return 0;
        return heartrateLevel;
    }

    public Integer getHighValue() {
        // No default here: an unset value returns null, and unboxing it into an int throws
        // NullPointerException.
        return highValue;
    }

    public String getId() {
        return id;
    }

    public Integer getLevel() {
        // Null becomes 0, so an absent level cannot be told apart from a stored 0.
        if (level == null) return 0;
        return level;
    }

    public Integer getLowValue() {
        // Like getHighValue, this may return null.
        return lowValue;
    }

    public String getSugarTimeCode() {
        return sugarTimeCode;
    }

    public String getSugarTimeName() {
        return sugarTimeName;
    }

    public Float getSugarValue() {
        return sugarValue;
    }

    public String getTestTime() {
        return testTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDataSourse(Integer dataSourse) {
        this.dataSourse = dataSourse;
    }

    public void setDataSourseName(String dataSourseName) {
        this.dataSourseName = dataSourseName;
    }

    public void setDeviceSerialNo(Object deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public void setForegroundColor(String foregroundColor) {
        this.foregroundColor = foregroundColor;
    }

    public void setHeartrate(Integer heartrate) {
        this.heartrate = heartrate;
    }

    public void setHeartrateLevel(Integer heartrateLevel) {
        this.heartrateLevel = heartrateLevel;
    }

    public void setHighValue(Integer highValue) {
        this.highValue = highValue;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setLowValue(Integer lowValue) {
        this.lowValue = lowValue;
    }

    public void setSugarTimeCode(String sugarTimeCode) {
        this.sugarTimeCode = sugarTimeCode;
    }

    public void setSugarTimeName(String sugarTimeName) {
        this.sugarTimeName = sugarTimeName;
    }

    public void setSugarValue(Float sugarValue) {
        this.sugarValue = sugarValue;
    }

    public void setTestTime(String testTime) {
        this.testTime = testTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The enum only names the two readings; no code in this class maps either constant to
     * highValue or lowValue.
     */
    public enum BPType {
        HIGH, // 收缩
        LOW // 舒张

    }
}
