/*
 * Holds the query for a department's visiting schedule: organisation and branch, department,
 * doctor, source type and level, and a date range given as start and end strings. It is
 * Serializable, so the whole parameter set can be passed as one object. Most fields use
 * capitalized names, but the date range and orgUrl are lowercase, so a serializer that writes
 * field names sends both styles.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;

/**
 * 根据科室查询出诊信息参数
 */

public class LoadScheduleLHJKParams implements Serializable {
    /**
     * 统一机构编码
     */
    private String UnifiedOrgCode;
    /**
     * 机构名称
     */
    private String OrgName;
    /**
     * 院区代码
     */
    private String BranchCode;
    /**
     * 院区名称
     */
    private String BranchName;
    /**
     * 科室编码
     */
    private String DeptCode ;
    /**
     * 科室等级:专科专家|普通号源
     */
    private String SourceLevel;
    /**
     * 医生代码
     */
    private String DocCode;
    /**
     * 医生名称
     */
    private String DocName;

    /**
     * Kept apart from DocName; this class never copies one into the other.
     */
    private String DoctorName;
    /**
     * 挂号来源类型: 必填,传固定参数“门诊”
     */
    private String SourceType;
    /**
     * 科室名称
     */
    private String DeptName;
    /**
     * 查询开始日期
     */
    private String scheduleDateStart;
    /**
     * 查询结束日期
     */
    private String scheduleDateEnd;

    /**
     * Organisation address carried with the query; no default is applied.
     */
    private String orgUrl;

    public String getUnifiedOrgCode() {
        return UnifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        UnifiedOrgCode = unifiedOrgCode;
    }

    public String getOrgName() {
        return OrgName;
    }

    public void setOrgName(String orgName) {
        OrgName = orgName;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public String getDeptCode() {
        return DeptCode;
    }

    public void setDeptCode(String deptCode) {
        DeptCode = deptCode;
    }

    public String getSourceLevel() {
        return SourceLevel;
    }

    public void setSourceLevel(String sourceLevel) {
        SourceLevel = sourceLevel;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getSourceType() {
        return SourceType;
    }

    /**
     * Nothing here fills in the fixed value that the field note requires, so the caller has to set
     * it.
     */
    public void setSourceType(String sourceType) {
        SourceType = sourceType;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    /**
     * Returns "" rather than null for an unset doctor name and stores it in the field.
     */
    public String getDoctorName() {
        if(DoctorName==null){
            DoctorName="";
        }
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    /**
     * Both dates are plain strings; nothing here checks their format or that the start is not
     * after the end.
     */
    public String getScheduleDateStart() {
        return scheduleDateStart;
    }

    public void setScheduleDateStart(String scheduleDateStart) {
        this.scheduleDateStart = scheduleDateStart;
    }

    public String getScheduleDateEnd() {
        return scheduleDateEnd;
    }

    public void setScheduleDateEnd(String scheduleDateEnd) {
        this.scheduleDateEnd = scheduleDateEnd;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }
}
