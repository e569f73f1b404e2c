/*
 * Department tree node holding a code, a name, an isReservation marker and children of the same
 * type, so a whole hierarchy is one object graph.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;
import java.util.List;

public class ScheduleLHJKDepartment implements Serializable {
    private String deptName;
    /**
     * Never initialised here, so a recursive walk must handle a null list as well as an empty one.
     */
    private List<ScheduleLHJKDepartment> children;
    private String isReservation;
    private String deptCode;

    public String getDeptName() {
        return deptName;
    }

    public List<ScheduleLHJKDepartment> getChildren() {
        return children;
    }

    public String getIsReservation() {
        return isReservation;
    }

    public String getDeptCode() {
        return deptCode;
    }
}
