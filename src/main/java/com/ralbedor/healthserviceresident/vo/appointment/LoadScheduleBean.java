/*
 * Holds one schedule slot: date, half-day type and name, enable flag with stop reason, two counts,
 * price and registration level. No field is annotated, so any binding by field name depends on
 * these exact spellings, such as "SC_Date" or "RegLevelCode". Getters and setters only copy
 * values, with no defaults or checks.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

/**
 * 排班信息
 */
public class LoadScheduleBean {

    private String ScheduleID;

    private String SC_Date;

    private String SC_NoonType;

    private String SC_NoonName;

    /**
     * Stays false unless set, so a slot whose data omits this value reads as disabled. TimePeriod
     * starts its copy of this flag at true instead.
     */
    private boolean SC_Enable;

    private String SC_StopReason;

    private int SC_Total;

    private int SC_Current;

    private double SC_Price;

    private boolean isToday;

    private String RegLevelCode;
    private String RegLevelName;

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        this.ScheduleID = scheduleID;
    }

    public String getSC_Date() {
        return SC_Date;
    }

    public void setSC_Date(String scDate) {
        this.SC_Date = scDate;
    }

    public String getSC_NoonType() {
        return SC_NoonType;
    }

    public void setSC_NoonType(String noonType) {
        this.SC_NoonType = noonType;
    }

    public String getSC_NoonName() {
        return SC_NoonName;
    }

    public void setSC_NoonName(String noonName) {
        this.SC_NoonName = noonName;
    }

    public boolean isSC_Enable() {
        return SC_Enable;
    }

    public void setSC_Enable(boolean enable) {
        this.SC_Enable = enable;
    }

    public String getSC_StopReason() {
        return SC_StopReason;
    }

    public void setSC_StopReason(String stopReason) {
        this.SC_StopReason = stopReason;
    }

    public int getSC_Total() {
        return SC_Total;
    }

    public void setSC_Total(int total) {
        this.SC_Total = total;
    }

    public int getSC_Current() {
        return SC_Current;
    }

    public void setSC_Current(int current) {
        this.SC_Current = current;
    }

    public double getSC_Price() {
        return SC_Price;
    }

    /**
     * Takes an int and widens it into the double field, so a price of 12.5 cannot be passed here.
     * A fractional value only arrives when a reader fills the field directly.
     */
    public void setSC_Price(int price) {
        this.SC_Price = price;
    }

    public boolean isIsToday() {
        return isToday;
    }

    public void setIsToday(boolean isToday) {
        this.isToday = isToday;
    }

    public String getRegLevelCode() {
        return RegLevelCode;
    }

    public void setRegLevelCode(String regLevelCode) {
        RegLevelCode = regLevelCode;
    }

    public String getRegLevelName() {
        return RegLevelName;
    }

    public void setRegLevelName(String regLevelName) {
        RegLevelName = regLevelName;
    }

}
