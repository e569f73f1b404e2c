/*
 * Doctor entry with an IM id, name, hospital, duty, expert fields and online state, filled by
 * deserialization, plus a link back to the doctor's team.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

/**
 * 通讯录里的医生
 */
public class DoctorsBean implements Serializable {
    private String imId;
    /**
     * transient keeps this back-reference out of Java serialization, so the field is null after
     * deserialization and must be restored with setDoctorTeam.
     */
    private transient DoctorTeam doctorTeam;

    public String getImId() {
        return imId;
    }

    public DoctorTeam getDoctorTeam() {
        return doctorTeam;
    }

    public void setDoctorTeam(DoctorTeam doctorTeam) {
        this.doctorTeam = doctorTeam;
    }
    private String name;
    private String hospital;
    private boolean online;
    private String duty;
    private String expertFields;

    public String getName() {
        return name;
    }

    public String getHospital() {
        return hospital;
    }

    public boolean isOnline() {
        return online;
    }

    public String getDuty() {
        return duty;
    }

    public String getExpertFields() {
        return expertFields;
    }
}
