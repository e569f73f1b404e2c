/*
 * Holds the fields sent when submitting an order: an organ id and name, a person's details under
 * the vacUser prefix, a vaccine id, a schedule id, a time id and a user id, plus one nested
 * MchisOrderInfo. Callers fill it through setters and it is turned into JSON with Gson. The nested
 * order is created on first read, so the getter never returns null.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubmitOrderParams implements Serializable {
    private String organId;
    private String organName;
    private String vacUserId;
    private String vacUserName;
    private String vacUserTel;
    private String vacUserIdCard;
    private String vacUserGender;
    private String vacUserAddr;
    private String vacId;
    private String scheduleId;
    private String timeId;
    /**
     * Gson reads and writes this field under the key "UserId". The other fields carry no
     * annotation, so they use their Java names unless the Gson instance sets a naming policy.
     */
    @SerializedName("UserId")
    private String userId;



    /**
     * The capitalised field name becomes the JSON key "MchisOrder" under Gson's default naming.
     */
    private MchisOrderInfo MchisOrder;


    public String getOrganId() {
        return organId;
    }

    public void setOrganId(String organId) {
        this.organId = organId;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getVacUserId() {
        return vacUserId;
    }

    public void setVacUserId(String vacUserId) {
        this.vacUserId = vacUserId;
    }

    public String getVacUserName() {
        return vacUserName;
    }

    public void setVacUserName(String vacUserName) {
        this.vacUserName = vacUserName;
    }

    public String getVacUserTel() {
        return vacUserTel;
    }

    public void setVacUserTel(String vacUserTel) {
        this.vacUserTel = vacUserTel;
    }

    public String getVacUserIdCard() {
        return vacUserIdCard;
    }

    public void setVacUserIdCard(String vacUserIdCard) {
        this.vacUserIdCard = vacUserIdCard;
    }

    public String getVacUserGender() {
        return vacUserGender;
    }

    public void setVacUserGender(String vacUserGender) {
        this.vacUserGender = vacUserGender;
    }

    public String getVacUserAddr() {
        return vacUserAddr;
    }

    public void setVacUserAddr(String vacUserAddr) {
        this.vacUserAddr = vacUserAddr;
    }

    public String getVacId() {
        return vacId;
    }

    public void setVacId(String vacId) {
        this.vacId = vacId;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Creates and stores an empty MchisOrderInfo on first call, so callers can set nested values
     * without a null check. A plain read also adds an empty nested order to any later JSON output.
     */
    public MchisOrderInfo getMchisOrder() {
        if(MchisOrder == null){
            MchisOrder = new MchisOrderInfo();
        }
        return MchisOrder;
    }

    /**
     * Accepts null. The next getMchisOrder call then replaces the null with a fresh empty
     * instance.
     */
    public void setMchisOrder(MchisOrderInfo mchisOrder) {
        MchisOrder = mchisOrder;
    }
}
