package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

/**
 * 通讯录里的医生
 */
public class DoctorsBean implements Serializable {
    private String imId;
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
}
