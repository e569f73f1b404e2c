/*
 * Holds one appointment record as Gson reads it from JSON, with most fields bound to capitalized
 * keys through @SerializedName. Several getters replace null with a display default: usually "",
 * but "--" for the card number and a fixed day label for the plan name. Other getters (proxy ID,
 * patient identifier, AM/PM, plan ID, cancel time, proxy name, identify code) return the raw
 * value, which may be null. Many fields are public, so reading them directly skips those null
 * defaults.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 预约记录
 */

public class AppointmentRecord implements Serializable {
    /**
     * Each annotation names the JSON key that fills the field. For example, the "Id" key fills id,
     * so renaming the Java field does not change the expected key.
     */
    @SerializedName("Id")
    public String id;
    @SerializedName("UserId")
    public String userId;
    @SerializedName("ByProxy")
    public boolean byProxy;
    @SerializedName("ProxyId")
    public String proxyId;
    @SerializedName("CardNo")
    public String cardNo;
    @SerializedName("Mobile")
    public String mobile;
    @SerializedName("HospitalId")
    public String hospitalId;
    @SerializedName("HospitalName")
    public String hospitalName;
    @SerializedName("DepartmentId")
    public String departmentId;
    @SerializedName("DepartmentName")
    public String departmentName;
    @SerializedName("DoctorId")
    public String doctorId;
    @SerializedName("DoctorName")
    public String doctorName;
    @SerializedName("RegisterType")
    public String registerType;
    @SerializedName("PatientName")
    public String patientName;
    @SerializedName("PatientIdentifier")
    public String patientIdentifier;
    @SerializedName("BookDate")
    public String bookDate;
    @SerializedName("AMPM")
    public String amPm;
    @SerializedName("PlanId")
    public String planId;
    @SerializedName("PlanName")
    public String planName;
    /**
     * Boolean fields keep their default false when the key is missing. An absent "Successed" or
     * "Cancelled" therefore reads as not succeeded or not cancelled.
     */
    @SerializedName("Successed")
    public boolean successed;
    @SerializedName("SerialNo")
    public String serialNo;
    @SerializedName("Remark")
    public String remark;
    @SerializedName("Cancelled")
    public boolean cancelled;
    /**
     * The X-suffixed time fields are private and bound to "CancelTime" and "CreationTime". The
     * times are kept as plain strings and are never parsed here.
     */
    @SerializedName("CancelTime")
    private String cancelTimeX;
    @SerializedName("CreationTime")
    private String creationTimeX;
    /**
     * This field has no annotation, so Gson by default looks for a key spelled exactly
     * "ProxyName". The same applies to Latitude, Longitude, PayMoney and IdentifyCode.
     */
    private String ProxyName;
    @SerializedName("Spelling")
    private String spelling;

    /**
     * The coordinates default to 0.0 when absent, so a missing coordinate cannot be told apart
     * from a real 0.0.
     */
    private double Latitude;
    private double Longitude;
    private String PayMoney;

    public String getId() {
        // If no "Id" key arrived, this returns "" rather than null, so callers can concatenate or
        // compare without a null check.
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isByProxy() {
        return byProxy;
    }

    public void setByProxy(boolean byProxy) {
        this.byProxy = byProxy;
    }

    public String getProxyId() {
        // Returns the stored value unchanged, which may be null when the record was not made by
        // proxy or the key was absent.
        return proxyId;
    }

    public void setProxyId(String proxyId) {
        this.proxyId = proxyId;
    }

    public String getCardNo() {
        // A null card number becomes the "--" placeholder rather than "".
        return cardNo == null ? "--" : cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMobile() {
        return mobile == null ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHospitalId() {
        return hospitalId == null ? "" : hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getHospitalName() {
        return hospitalName == null ? "" : hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartmentId() {
        return departmentId == null ? "" : departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName == null ? "" : departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDoctorId() {
        return doctorId == null ? "" : doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName == null ? "" : doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getRegisterType() {
        return registerType == null ? "" : registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getPatientName() {
        return patientName == null ? "" : patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientIdentifier() {
        // Returns the stored value unchanged, which may be null.
        return patientIdentifier;
    }

    public void setPatientIdentifier(String patientIdentifier) {
        this.patientIdentifier = patientIdentifier;
    }

    public String getBookDate() {
        return bookDate == null ? "" : bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getAmPm() {
        // Returns the stored value unchanged, which may be null.
        return amPm;
    }

    public void setAmPm(String amPm) {
        this.amPm = amPm;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public String getPlanName() {
        // When no plan name was supplied, this returns the fixed label "全天" instead of "".
        return planName == null ? "全天" : planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public boolean isSuccessed() {
        return successed;
    }

    public void setSuccessed(boolean successed) {
        this.successed = successed;
    }

    public String getSerialNo() {
        return serialNo == null ? "" : serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public String getCancelTimeX() {
        // Returns the stored value unchanged, which may be null. Its neighbour getCreationTimeX
        // turns null into "".
        return cancelTimeX;
    }

    public void setCancelTimeX(String cancelTimeX) {
        this.cancelTimeX = cancelTimeX;
    }

    public String getCreationTimeX() {
        return creationTimeX == null ? "" : creationTimeX;
    }

    public void setCreationTimeX(String creationTimeX) {
        this.creationTimeX = creationTimeX;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getPayMoney() {
        // The payment amount is kept as a string, and "" is returned when it was never set.
        return PayMoney == null ? "" : PayMoney;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public String getSpelling() {
        return spelling == null ? "" : spelling;
    }

    public void setSpelling(String spelling) {
        this.spelling = spelling;
    }

    public String getProxyName() {
        return ProxyName;
    }

    public void setProxyName(String proxyName) {
        ProxyName = proxyName;
    }

    /**
     * Declared after the other members with no annotation. Its getter returns the stored value
     * unchanged, which may be null.
     */
    private String IdentifyCode;
    public String getIdentifyCode() {
        return IdentifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        IdentifyCode = identifyCode;
    }
}
