/*
 * Holds one schedule slot (an id, two display strings and an availability flag), set and read
 * through plain accessors with no checks.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;


public class ScheduleBean  {

    /**
     * An int, so a slot whose id was never set reads as 0 rather than null.
     */
    private int scheduleId;
    private String scheduleWeek;  //日期
    private String scheduleDate;  //时间
    /**
     * Kept as a String, not a boolean, so callers compare its text themselves.
     */
    private String isUse; //是否可约

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleWeek() {
        return scheduleWeek;
    }

    public void setScheduleWeek(String scheduleWeek) {
        this.scheduleWeek = scheduleWeek;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getIsUse() {
        return isUse;
    }

    public void setIsUse(String isUse) {
        this.isUse = isUse;
    }

}
