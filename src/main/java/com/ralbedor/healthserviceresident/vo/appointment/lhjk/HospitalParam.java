/*
 * Carries the organisation code and branch code used to query one hospital's details; the fields
 * keep capitalized names, which a serializer that writes field names would emit unchanged.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

/**
 * 机构详情查询参数
 */
public class HospitalParam {
    private String UnifiedOrgCode;

    private String BranchCode;

    public String getUnifiedOrgCode() {
        return UnifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        UnifiedOrgCode = unifiedOrgCode;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }
}
