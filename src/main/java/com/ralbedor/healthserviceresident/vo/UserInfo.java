/*
 * Holds a user's profile as read by Gson: identity, contact, messaging credentials, region and
 * street, education, job, tags and privacy-policy state. Most String getters replace a null field
 * with "" and store it, so the object changes on first read; a few getters, such as getAvatar,
 * getTags and getUserId, return raw values. Three helpers build address text or check completeness
 * straight from RegionName, streetName and subAddress, reading those fields directly rather than
 * through their getters.
 */
package com.ralbedor.healthserviceresident.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.List;

public class UserInfo {
    private String Name;
    private String Pin;
    private String Mobile;
    private String Nick;
    private String Avatar;
    @SerializedName("Region")
    private String regionId;
    @SerializedName("Address")
    private String subAddress;
    private int State;
    private String ImID;
    private String ImToken;
    private String IdNo;
    private boolean Confirmed;
    private boolean Signing;

    private String RegionName;
    private String JobId;
    private String EducationId;
    @SerializedName("EducationName")
    private String educationName;
    @SerializedName("JobName")
    private String jobName;
    @SerializedName("Tags")
    private List<String> tags;

    @SerializedName("Gender")
    private String gender;
    // 街道
    @SerializedName("StreetId")
    private String streetId;
    @SerializedName("StreetName")
    private String streetName;

    @SerializedName("UserId")
    private Long userId;

    private boolean HasNewPrimacyPolicy;
    private String PrimacyPolicyUrl;
    private int PrimacyPolicyVersion;

    // 是否已进行实名认证 true:已认证 false:未认证
    public boolean isRealNameAuth() {
        // Reads the same Confirmed flag as isConfirmed, so the two always agree.
        return isConfirmed();
    }

    public String getName() {
        if (Name == null) {
            Name = "";
        }
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPin() {
        if (Pin == null){
            Pin = "";
        }
        return Pin;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    /**
     * After the null check, a leading "86" is cut off and the shorter value is written back. For
     * example, "8613912345678" becomes "13912345678", and the field keeps the cut value from then
     * on.
     */
    public String getMobile() {
        if (Mobile == null){
            Mobile = "";
        }
        if (Mobile.startsWith("86")){
            Mobile = Mobile.substring(2);
        }
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getNick() {
        if (Nick == null) {
            Nick = "";
        }
        return Nick;
    }

    public void setNick(String nick) {
        Nick = nick;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public String getRegionId() {
        if (regionId == null){
            regionId = "";
        }
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getSubAddress() {
        if (subAddress == null){
            subAddress = "";
        }
        return subAddress;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public String getImID() {
        if (ImID == null){
            ImID = "";
        }
        return ImID;
    }

    public void setImID(String imID) {
        ImID = imID;
    }

    public String getImToken() {
        if (ImToken == null){
            ImToken = "";
        }
        return ImToken;
    }

    public void setImToken(String imToken) {
        ImToken = imToken;
    }

    public String getIdNo() {
        if (IdNo == null){
            IdNo = "";
        }
        return IdNo;
    }

    public void setIdNo(String idNo) {
        IdNo = idNo;
    }

    public boolean isConfirmed() {
        return Confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        Confirmed = confirmed;
    }

    public boolean isSigning() {
        return Signing;
    }

    public void setSigning(boolean signing) {
        Signing = signing;
    }

    public String getRegionName() {
        if (RegionName == null){
            RegionName = "";
        }
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    /**
     * Returns Object even though the field and setter use String, so callers need a cast or
     * toString() to treat it as text.
     */
    public Object getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public String getEducationId() {
        if (EducationId == null) {
            EducationId = "";
        }
        return EducationId;
    }

    public void setEducationId(String educationId) {
        EducationId = educationId;
    }

    public String getEducationName() {
        if (educationName == null){
            educationName = "";
        }
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getJobName() {
        if (jobName == null){
            jobName = "";
        }
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Returns the list itself, or null when Gson found no Tags key.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getGender() {
        if (gender == null){
            gender = "";
        }
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Starts from a fixed prefix literal and appends RegionName and streetName when they are
     * non-null, then subAddress only when it is non-empty. For example, RegionName "A", streetName
     * null and subAddress "" give the prefix plus "A". Because the fields are read directly,
     * nothing is normalised as a side effect.
     */
    public String getAllAddress(){
        String address = "江苏无锡";
        if (RegionName != null){
            address = address + RegionName;
        }
        if (streetName != null){
            address = address + streetName;
        }
        if (!TextUtils.isEmpty(subAddress)){
            address = address + subAddress;
        }
        return address;
    }

    /**
     * True only when RegionName, streetName and subAddress are all non-empty by the imported
     * StringUtil.isEmpty check. An empty street, including the "" that getStreetName stores, makes
     * it false.
     */
    public boolean allAddressComplete(){
        if (StringUtil.isEmpty(RegionName) || StringUtil.isEmpty(streetName) || StringUtil.isEmpty(subAddress)){
            return false;
        }else {
            return true;
        }
    }

    /**
     * Same as getAllAddress but without subAddress, so it gives only the prefix, region and
     * street.
     */
    public String getMainAddress(){
        String address = "江苏无锡";
        if (RegionName != null){
            address = address + RegionName;
        }
        if (streetName != null){
            address = address + streetName;
        }
        return address;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getStreetId() {
        if (streetId == null) {
            streetId = "";
        }
        return streetId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public String getStreetName() {
        if (streetName == null) {
            streetName = "";
        }
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public boolean isHasNewPrimacyPolicy() {
        return HasNewPrimacyPolicy;
    }

    public void setHasNewPrimacyPolicy(boolean hasNewPrimacyPolicy) {
        HasNewPrimacyPolicy = hasNewPrimacyPolicy;
    }

    public String getPrimacyPolicyUrl() {
        return PrimacyPolicyUrl;
    }

    public void setPrimacyPolicyUrl(String primacyPolicyUrl) {
        PrimacyPolicyUrl = primacyPolicyUrl;
    }

    public int getPrimacyPolicyVersion() {
        return PrimacyPolicyVersion;
    }

    public void setPrimacyPolicyVersion(int primacyPolicyVersion) {
        PrimacyPolicyVersion = primacyPolicyVersion;
    }
}
