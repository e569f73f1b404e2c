/*
 * Describes one bookable time sub-period inside a schedule: its ID, owning ScheduleID, display
 * name and state string. It also repeats the enable, stop-reason, total, current and price fields
 * of LoadScheduleBean. Accessors only copy values, with no checks.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

/**
 * 预约挂号时间段
 */

public class TimePeriod implements Serializable {
    private String SubPeriodState;
    private String SubPeriodID;

    private String ScheduleID;
    private String PeriodName;


    /**
     * Starts true, so a period built with the no-arg constructor, or filled from data that omits
     * this value, counts as enabled until set false.
     */
    private boolean SC_Enable = true;

    private String SC_StopReason;

    private int SC_Total;

    private int SC_Current;

    private double SC_Price;

    public String getSubPeriodState() {
        return SubPeriodState;
    }

    public void setSubPeriodState(String subPeriodState) {
        SubPeriodState = subPeriodState;
    }

    public String getSubPeriodID() {
        return SubPeriodID;
    }

    public void setSubPeriodID(String subPeriodID) {
        SubPeriodID = subPeriodID;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }

    public String getPeriodName() {
        return PeriodName;
    }

    public void setPeriodName(String periodName) {
        PeriodName = periodName;
    }

    public boolean isSC_Enable() {
        return SC_Enable;
    }

    public void setSC_Enable(boolean enable) {
        SC_Enable = enable;
    }

    public String getSC_StopReason() {
        return SC_StopReason;
    }

    public void setSC_StopReason(String stopReason) {
        SC_StopReason = stopReason;
    }

    public int getSC_Total() {
        return SC_Total;
    }

    public void setSC_Total(int total) {
        SC_Total = total;
    }

    public int getSC_Current() {
        return SC_Current;
    }

    public void setSC_Current(int current) {
        SC_Current = current;
    }

    public double getSC_Price() {
        return SC_Price;
    }

    /**
     * Unlike LoadScheduleBean's setter, this one takes a double, so a fractional price such as
     * 12.5 is kept exactly.
     */
    public void setSC_Price(double price) {
        SC_Price = price;
    }
}
