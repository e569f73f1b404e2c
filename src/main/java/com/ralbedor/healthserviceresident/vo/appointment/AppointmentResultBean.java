/*
 * Holds the reply to a registration request as Gson reads it. Three fields are bound to
 * capitalized keys, while message and appoint_no come from keys spelled exactly like the field
 * names.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import com.google.gson.annotations.SerializedName;

/**
 * 预约挂号结果
 */

public class AppointmentResultBean {
    @SerializedName("IsSuccess")
    private boolean isSuccess;
    private String message;
    @SerializedName("IsNeedPay")
    private boolean isNeedPay;
    @SerializedName("RegCacheID")
    private String regCacheID;

    private String appoint_no;

    /**
     * The getter is named isIsSuccess because the field itself starts with "is". A missing
     * "IsSuccess" key leaves it false.
     */
    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isIsNeedPay() {
        return isNeedPay;
    }

    public void setIsNeedPay(boolean isNeedPay) {
        this.isNeedPay = isNeedPay;
    }

    public String getRegCacheID() {
        return regCacheID;
    }

    public void setRegCacheID(String regCacheID) {
        this.regCacheID = regCacheID;
    }

    public String getAppoint_no() {
        return appoint_no;
    }

    public void setAppoint_no(String appoint_no) {
        this.appoint_no = appoint_no;
    }
}
