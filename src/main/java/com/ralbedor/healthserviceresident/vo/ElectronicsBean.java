/*
 * Read-only record of a patient application: department and item, patient name, identity number,
 * phone and address, treating hospital, diagnosis, doctor name and phone, and the applying
 * hospital. There are no setters or constructor, so every getter returns null until the fields are
 * filled from outside the class.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ElectronicsBean implements Serializable {
    private String department;
    private String item;
    private String PName;
    private String identityNo;
    private String phoneNo;
    private String address;
    private String hospital;
    private String diagnosis;
    private String doctorName;
    private String doctorPhone;
    private String hospitalApply;

    public String getDepartment() {
        return department;
    }

    public String getItem() {
        return item;
    }

    public String getPName() {
        return PName;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getAddress() {
        return address;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhone() {
        return doctorPhone;
    }

    public String getHospitalApply() {
        return hospitalApply;
    }
}
