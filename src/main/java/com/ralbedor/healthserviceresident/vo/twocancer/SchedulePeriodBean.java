/*
 * Read-only time slot of startTime, endTime, leftCnt and id strings; leftCnt is text, so comparing
 * it as a count needs parsing first.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class SchedulePeriodBean implements Serializable {
    private String startTime;
    private String endTime;
    private String leftCnt;
    private String id;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLeftCnt() {
        return leftCnt;
    }

    public String getId() {
        return id;
    }
}
