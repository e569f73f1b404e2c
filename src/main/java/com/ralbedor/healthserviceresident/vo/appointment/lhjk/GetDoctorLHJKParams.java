/*
 * Collects the filters for a doctor or schedule lookup: organisation, branch, department, a start
 * and end schedule date, a source type and a source level. Each is a String with a plain getter
 * and setter.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

public class GetDoctorLHJKParams {
    /** 医院编码*/
    private String UnifiedOrgCode;
    /** 院区id*/
    private String BranchCode;
    /**科室编码 */
    private String DeptCode;
    /**开始日期 */
    private String ScheduleDateStart;
    /**结束日期 */
    private String ScheduleDateEnd;
    /**号源类型*/
    private String SourceType;
    /**号源级别*/
    private String SourceLevel;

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

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    /**
     * The start and end dates are independent strings. The class neither parses them nor checks
     * that the start comes before the end, so an inverted or malformed range is passed on exactly
     * as set.
     */
    public String getScheduleDateStart() {
        return ScheduleDateStart;
    }

    public void setScheduleDateStart(String scheduleDateStart) {
        ScheduleDateStart = scheduleDateStart;
    }

    public String getScheduleDateEnd() {
        return ScheduleDateEnd;
    }

    public void setScheduleDateEnd(String scheduleDateEnd) {
        ScheduleDateEnd = scheduleDateEnd;
    }

    public String getSourceType() {
        return SourceType;
    }

    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    /**
     * The field is SourceLevel here but sourceLevel in AppointmentLHJKParam. Both classes still
     * expose getSourceLevel and setSourceLevel, so copying by accessor name lines the two up.
     */
    public String getSourceLevel() {
        return SourceLevel;
    }

    public void setSourceLevel(String sourceLevel) {
        SourceLevel = sourceLevel;
    }
}
