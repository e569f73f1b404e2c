/*
 * Write-only verification request: address, identity, mobile, regionId, streetId, userName, a list
 * of tags and a vCode, each set separately. Every field starts null, and nothing here checks
 * format or presence.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class VerificationParam implements Serializable {
    private String address;
    private String identity;
    private String mobile;
    private String regionId;
    private String streetId;
    private String userName;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * up here.
     */
    private List<String> tags;
    private String vCode;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }
}
