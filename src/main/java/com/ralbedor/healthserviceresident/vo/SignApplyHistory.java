/*
 * Describes one signing record read by Gson. It combines the sign itself (id, time, state, form,
 * from and to times) with a copy of the service group's details and an optional SignEvaluation
 * holding a note and a score. Fields with @SerializedName take the named key, while SignEvaluation
 * and SignForm bind by their own field names. The class and its inner evaluation type are
 * Serializable, so a record can be handed on as one object. Only getState turns null into "";
 * every other getter returns its field as stored, null included.
 */
package com.ralbedor.healthserviceresident.vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignApplyHistory implements Serializable {

    /**
     * The field has the same simple name as its type; the accessors spell the type out as
     * SignApplyHistory.SignEvaluation. It stays null when the JSON has no such key.
     */
    private SignEvaluation SignEvaluation;

    private String SignForm;

    @SerializedName("SignId")
    private String signId;
    @SerializedName("UpperBound")
    private int upperBound;
    @SerializedName("Activited")
    private boolean activited;
    /**
     * Declared as Object, so its runtime type depends on the JSON value Gson reads here, and
     * callers must check it before casting.
     */
    @SerializedName("Remark")
    private Object remark;
    @SerializedName("SignTime")
    private String signTime;
    @SerializedName("SignedCount")
    private int signedCount;
    @SerializedName("State")
    private String state;
    @SerializedName("ServiceAreaId")
    private String serviceAreaId;
    @SerializedName("Intro")
    private String intro;
    @SerializedName("LeaderId")
    private String leaderId;
    @SerializedName("LeaderName")
    private String leaderName;
    @SerializedName("ServiceGroupId")
    private String serviceGroupId;
    @SerializedName("ServiceGroupName")
    private String serviceGroupName;
    @SerializedName("CitizenId")
    private String citizenId;
    @SerializedName("FromTime")
    private String fromTime;
    /**
     * FromTime and ToTime are kept as raw strings; no date parsing happens in this class.
     */
    @SerializedName("ToTime")
    private String toTime;
    @SerializedName("ServiceAreaName")
    private String serviceAreaName;

    public SignApplyHistory.SignEvaluation getSignEvaluation() {
        return SignEvaluation;
    }

    public void setSignEvaluation(SignApplyHistory.SignEvaluation SignEvaluation) {
        this.SignEvaluation = SignEvaluation;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public String getFromTime() {
        return fromTime;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public String getSignId() {
        return signId;
    }

    public void setSignId(String signId) {
        this.signId = signId;
    }

    public Object getRemark() {
        return remark;
    }

    public void setRemark(Object remark) {
        this.remark = remark;
    }

    public String getServiceGroupId() {
        return serviceGroupId;
    }

    public void setServiceGroupId(String serviceGroupId) {
        this.serviceGroupId = serviceGroupId;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    /**
     * Replaces only null with "" and stores it, so a call such as getState().equals(...) cannot
     * throw; an empty string is kept as is.
     */
    public String getState() {
        if (state == null){
            state = "";
        }
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getToTime() {
        return toTime;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }

    public String getServiceGroupName() {
        return serviceGroupName;
    }

    public void setServiceGroupName(String serviceGroupName) {
        this.serviceGroupName = serviceGroupName;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }

    public int getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    public String getServiceAreaId() {
        return serviceAreaId;
    }

    public void setServiceAreaId(String serviceAreaId) {
        this.serviceAreaId = serviceAreaId;
    }

    public boolean isActivited() {
        return activited;
    }

    public void setActivited(boolean activited) {
        this.activited = activited;
    }

    public String getServiceAreaName() {
        return serviceAreaName;
    }

    public void setServiceAreaName(String serviceAreaName) {
        this.serviceAreaName = serviceAreaName;
    }

    /**
     * Declared after the accessors; the position of a field has no effect on how Gson binds these
     * two keys.
     */
    @SerializedName("Region")
    private String region;
    @SerializedName("RegionName")
    private String regionName;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getSignForm() {
        return SignForm;
    }

    public void setSignForm(String signForm) {
        SignForm = signForm;
    }

    /**
     * Non-static inner class, so each evaluation keeps a reference to its enclosing
     * SignApplyHistory. Because that class is Serializable too, serialising an evaluation also
     * writes the enclosing record.
     */
    public class SignEvaluation implements Serializable{

        private String Note;

        /**
         * Kept as a String, so any numeric use of the score needs parsing by the caller.
         */
        private String Score;

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String score) {
            Score = score;
        }
    }
}
