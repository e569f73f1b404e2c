/*
 * Mutable address choice for a resident: a sub-address, a region and a service area, each area
 * held as a separate id and name. Nothing ties an id to its name, so changing a region or service
 * area means calling both of its setters, or the pair falls out of step.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ChangeAddressBean implements Serializable {
    private String subAddress;
    private String regionName;
    private String regionId;
    private String serviceAreaId;
    private String serviceAreaName;

    public String getSubAddress() {
        return subAddress;
    }

    public void setSubAddress(String subAddress) {
        this.subAddress = subAddress;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getServiceAreaId() {
        return serviceAreaId;
    }

    public void setServiceAreaId(String serviceAreaId) {
        this.serviceAreaId = serviceAreaId;
    }

    public String getServiceAreaName() {
        return serviceAreaName;
    }

    public void setServiceAreaName(String serviceAreaName) {
        this.serviceAreaName = serviceAreaName;
    }
}
