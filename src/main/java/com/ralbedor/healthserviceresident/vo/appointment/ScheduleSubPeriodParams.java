/*
 * Carries the hospital code and schedule ID that select which schedule's time sub-periods to
 * query. Both fields are package-private and start null.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

/**
 * 预约挂号时段查询
 */

public class ScheduleSubPeriodParams {
    String HospCode;
    String ScheduleID;
    public String getHospCode() {
        return HospCode;
    }

    public void setHospCode(String hospCode) {
        HospCode = hospCode;
    }

    public String getScheduleID() {
        return ScheduleID;
    }

    public void setScheduleID(String scheduleID) {
        ScheduleID = scheduleID;
    }
}
