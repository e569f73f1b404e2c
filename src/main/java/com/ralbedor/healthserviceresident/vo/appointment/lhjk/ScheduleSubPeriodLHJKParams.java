/*
 * Carries the organisation code, branch code and source code used to query the time slots of one
 * schedule source.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

/**
 * 查询号源时段
 */

public class ScheduleSubPeriodLHJKParams {
    /**
     * 统一机构编码
     */
    private String UnifiedOrgCode;
    /**
     * 院区代码
     */
    private String BranchCode;
    /**
     * 来源编码
     */
    private String SourceCode;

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

    public String getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(String sourceCode) {
        SourceCode = sourceCode;
    }
}
