/*
 * Bundles the values used to cancel an appointment: organisation and branch codes, the appointment
 * code, the identifying code, a source class, a center record id and a remark. Each is a String
 * with a plain getter and setter and no checks.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

public class CancleAppiontmentLHJKParams {
    /** 机构码*/
    private String UnifiedOrgCode;
    /**院区编码 */
    private String BranchCode;
    /** 预约编码*/
    private String AppointmentCode;
    /** 唯一标识码（新增预约队列时返回的加码）*/
    private String IdentifyCode;

    /**
     * SourceClass, CenterRecordId and Remark are stored as given; nothing in the class requires
     * them or gives them a default.
     */
    private String SourceClass;

    private String CenterRecordId;

    private String Remark;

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

    public String getAppointmentCode() {
        return AppointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        AppointmentCode = appointmentCode;
    }

    /**
     * Takes a String, whereas AppointmentResultLHJKBean exposes identifyCode as Object, so a value
     * carried over from that bean must be converted first. For example, String.valueOf on a null
     * Object yields the four-letter text "null", not null.
     */
    public String getIdentifyCode() {
        return IdentifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        IdentifyCode = identifyCode;
    }

    public String getSourceClass() {
        return SourceClass;
    }

    public void setSourceClass(String sourceClass) {
        SourceClass = sourceClass;
    }

    public String getCenterRecordId() {
        return CenterRecordId;
    }

    public void setCenterRecordId(String centerRecordId) {
        CenterRecordId = centerRecordId;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
