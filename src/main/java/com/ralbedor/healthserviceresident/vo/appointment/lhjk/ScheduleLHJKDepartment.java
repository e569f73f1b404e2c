package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;

public class ScheduleLHJKDepartment implements Serializable {
    private String deptName;
    private String children;
    private String isReservation;
    private String deptCode;

    public String getDeptName() {
        return deptName;
    }

    public String getChildren() {
        return children;
    }

    public String getIsReservation() {
        return isReservation;
    }

    public String getDeptCode() {
        return deptCode;
    }
}
