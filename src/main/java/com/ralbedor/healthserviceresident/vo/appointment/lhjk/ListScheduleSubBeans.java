/*
 * Read-only schedule slot with start and end time text, a source number and a remaining count, all
 * filled from outside since the class has no setters.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;
import java.util.List;

public class ListScheduleSubBeans implements Serializable {
    private String startTime;
    private String endTime;
    private String sourceNum;
    /**
     * leftCnt is a primitive int, so an absent value reads as 0 rather than null.
     */
    private int leftCnt;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public int getLeftCnt() {
        return leftCnt;
    }
}
