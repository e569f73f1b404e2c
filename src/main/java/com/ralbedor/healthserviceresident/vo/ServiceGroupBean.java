/*
 * Holds one service group as read from JSON by Gson, with @SerializedName mapping each capitalised
 * key such as "LeaderName" to a camel-case field. It implements Serializable, so a whole group can
 * be passed along or stored as one object. Most String getters normalise lazily: when the field is
 * null or empty they write "" back into it and return that, so callers never get null from them.
 * The flag, the two counts and groupName are returned as stored.
 */
package com.ralbedor.healthserviceresident.vo;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ServiceGroupBean implements Serializable {

    @SerializedName("LeaderName")
    private String leaderName;

    /**
     * Read through isActivited; a missing key leaves it at the boolean default false.
     */
    @SerializedName("Activited")
    private boolean activited;

    @SerializedName("Id")
    private String id;

    @SerializedName("Intro")
    private String intro;

    @SerializedName("LeaderId")
    private String leaderId;

    @SerializedName("Name")
    private String name;

    @SerializedName("ServiceAreaName")
    private String serviceAreaName;

    @SerializedName("ServiceAreaId")
    private String serviceAreaId;

    @SerializedName("RegionId")
    private String regionId;

    @SerializedName("RegionName")
    private String regionName;

    /**
     * Primitive int, so a missing key leaves it at 0, as with upperBound.
     */
    @SerializedName("SignedCount")
    private int signedCount;

    @SerializedName("UpperBound")
    private int upperBound;

    private String groupName;

    public boolean isActivited() {
        return activited;
    }

    public void setActivited(boolean activited) {
        this.activited = activited;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a null id becomes "" and is stored. The
     * getter therefore changes the object, and a later setId(null) makes the field null again
     * until the next call.
     */
    public String getId() {
        if (TextUtils.isEmpty(id)){
            id = "";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIntro() {
        if (TextUtils.isEmpty(intro)){
            intro = "";
        }
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLeaderId() {
        if (TextUtils.isEmpty(leaderId)){
            leaderId = "";
        }
        return leaderId;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public String getName() {
        if (TextUtils.isEmpty(name)){
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceAreaName() {
        if (TextUtils.isEmpty(serviceAreaName)){
            serviceAreaName = "";
        }
        return serviceAreaName;
    }

    public void setServiceAreaName(String serviceAreaName) {
        this.serviceAreaName = serviceAreaName;
    }

    public String getServiceAreaId() {
        if (TextUtils.isEmpty(serviceAreaId)){
            serviceAreaId = "";
        }
        return serviceAreaId;
    }

    public void setServiceAreaId(String serviceAreaId) {
        this.serviceAreaId = serviceAreaId;
    }

    public String getRegionId() {
        if (TextUtils.isEmpty(regionId)){
            regionId = "";
        }
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        if (TextUtils.isEmpty(regionName)){
            regionName = "";
        }
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getSignedCount() {
        return signedCount;
    }

    public void setSignedCount(int signedCount) {
        this.signedCount = signedCount;
    }

    public int getUpperBound() {
        return upperBound;
    }

    public void setUpperBound(int upperBound) {
        this.upperBound = upperBound;
    }

    /**
     * Follows the same null-or-empty to "" rule as getId, storing the result.
     */
    public String getLeaderName() {
        if (TextUtils.isEmpty(leaderName)){
            leaderName = "";
        }
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
