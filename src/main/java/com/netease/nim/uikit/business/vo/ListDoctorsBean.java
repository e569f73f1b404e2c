/*
 * Mutable serializable record describing a doctor, with identifiers, department, hospital, price,
 * online state and profile text. A few String getters turn null into an empty string so callers
 * can show or join them directly. Every other getter returns the field as stored, which may be
 * null or zero if never set.
 */
package com.netease.nim.uikit.business.vo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and previously serialized instances then fail to deserialize.
 */
public class ListDoctorsBean implements Serializable{
    private String age;
    private String biography;
    private String deptCode;
    /**
     * Long and int fields default to 0 when never set, so an unset id looks the same as a real
     * value of 0.
     */
    private long deptId;
    private String deptName;
    private long doctorId;
    private String duty;
    private String headerImg;
    private String hospitalCode;
    private long hospitalId;
    private String hospitalLevel;
    private String hospitalName;
    private String imId;
    /**
     * Read through isIsOnline and written through setIsOnline, names that serialization or mapping
     * tools may use to match this field.
     */
    private boolean isOnline;
    private int minPrice;
    private String mobile;
    private String name;
    private String onlineStateReson;
    private int sex;
    private String speciality;
    private int vipLevel;

    public String getAge() {
        return age;
    }

    public String getBiography() {
        // Null becomes "" so display code needs no null check; deptName, hospitalName and name
        // follow the same rule.
        return biography==null?"":biography;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public long getDeptId() {
        return deptId;
    }

    public String getDeptName() {
        // Empty string when unset, same as getBiography.
        return deptName==null?"":deptName;
    }

    public long getDoctorId() {
        return doctorId;
    }

    public String getDuty() {
        return duty;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public long getHospitalId() {
        return hospitalId;
    }

    public String getHospitalLevel() {
        return hospitalLevel;
    }

    public String getHospitalName() {
        // Empty string when unset, same as getBiography.
        return hospitalName==null?"":hospitalName;
    }

    public String getImId() {
        return imId;
    }

    public int getMinPrice() {
        return minPrice;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        // Empty string when unset; a null name and an empty name look the same to callers.
        return name==null?"":name;
    }

    public String getOnlineStateReson() {
        return onlineStateReson;
    }

    public int getSex() {
        return sex;
    }

    public String getSpeciality() {
        return speciality;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    /**
     * Returns the isOnline field; false when never set.
     */
    public boolean isIsOnline() {
        return isOnline;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBiography(String biography) {
        this.biography = biography;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public void setDeptId(long deptId) {
        this.deptId = deptId;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setDoctorId(long doctorId) {
        this.doctorId = doctorId;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public void setHospitalId(long hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalLevel(String hospitalLevel) {
        this.hospitalLevel = hospitalLevel;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public void setMinPrice(int minPrice) {
        this.minPrice = minPrice;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineStateReson(String onlineStateReson) {
        this.onlineStateReson = onlineStateReson;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }
}
