/*
 * Mutable day entry with curTime, week and shortDate strings and a checked flag that marks the
 * entry as selected.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

public class WeekDate implements Serializable {
    private String curTime;
    private String week;
    private String shortDate;
    /**
     * False on a fresh instance and changed only through setChecked.
     */
    private boolean checked;

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getShortDate() {
        return shortDate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setShortDate(String shortDate) {
        this.shortDate = shortDate;
    }
}
