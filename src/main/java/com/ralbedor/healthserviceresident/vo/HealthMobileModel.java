/*
 * Write-only holder of identity, mobile, name and regionId, each set separately; any field not set
 * stays null, as no constructor assigns defaults.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class HealthMobileModel implements Serializable {
    private String identity;
    private String mobile;
    private String name;
    private String regionId;

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }
}
