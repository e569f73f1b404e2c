/*
 * Read-only organisation entry with orgCode, orgName and address. It has no setters, so all three
 * are filled from outside.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

public class GetHospitalListBean implements Serializable {
    private String orgCode;
    private String orgName;

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgName() {
        return orgName;
    }
    /**
     * Declared after the other getters but behaves the same: read-only and null when absent.
     */
    private String address;

    public String getAddress() {
        return address;
    }
}
