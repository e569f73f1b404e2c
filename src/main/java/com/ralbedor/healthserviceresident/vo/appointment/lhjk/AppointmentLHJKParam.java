/*
 * Holds one appointment request as a mutable JavaBean: organisation, branch, department, doctor,
 * slot, patient, time, fee and status values. Each field has a plain getter and setter, with no
 * logic, defaults or checks, so whatever a caller stores is returned unchanged. Every value is a
 * String except id (a Long) and the two int status fields, so dates, times and amounts pass
 * through unparsed. The class is Serializable without a declared serialVersionUID, so the JVM
 * derives one from the class shape and any change to its fields changes that value.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;

/**
 * Most fields use capitalised names such as UnifiedOrgCode while the accessors use the usual
 * camel-case form, so a setter can assign the field without this. because its lower-case parameter
 * does not shadow it.
 */
public class AppointmentLHJKParam implements Serializable{

    /** 机构编码*/
    private String UnifiedOrgCode;

    /**机构名称 */
    private String OrgName;

    /** 院区编码 */
    private String BranchCode;

    /** 院区名称*/
    private String BranchName;

    /** 科室编码*/
    private String DeptCode;

    /** 号源级别*/
    private String sourceLevel;

    /** 医生编码*/
    private String DocCode;

    /** 预约日期*/
    private String RegistrationDate;

    /**时间段 */
    private String RegistrationPeriod;

    /** 号源编码*/
    private String SourceCode;

    /**号源号 */
    private String SourceNum;

    /**就诊人姓名 */
    private String PatientName;

    /** 就诊人性别*/
    private String PatientSex;

    /** 就诊人手机号码*/
    private String PatientMobile;

    /**就诊人证件类型 */
    private String CardType;

    /** 就诊人证件号*/
    private String PatientIdCard;

    /** 就诊人生日*/
    private String PatientBirthday;

    /** 起始时间*/
    private String StartTime;

    /** 结束时间*/
    private String EndTime;

    /** 科室名称*/
    private String DeptName;

    /**医生名称 */
    private String DocName;

    /**预约类型 */
    private String RegisterType;

    /** 支付金额*/
    private String PayMoney;

    /** 预约时段*/
    private String appointPeriod;

    /**预约编码 */
    private String appointmentCode;
    /**挂号金额*/
    private String MedicalFee;

    /**
     * A boxed Long, so it stays null until setId is called, unlike the int status fields below,
     * which start at 0.
     */
    private Long id;
    /**
     * 支付多种方式开始线
     */
    private String payStartTime;
    /**
     *支付多种方式结束线
     */
    private String payEndTime;
    /**
     * 就诊状态  1.未就诊  2.已就诊  3.已停诊  4.已取消   5.已过期  6.已停诊已改约 9.已签到
     */
    private  int operationStatus;


    /**
     * A primitive int with no code list documented here; like operationStatus it reads 0 until
     * set, and nothing in this class checks it against any range.
     */
    private  int payStatus;

    private  String orgUrl;

    /**
     * Kept apart from SourceCode and SourceNum; the class does not keep the three in step, so
     * whoever fills the bean must set each one the receiver needs.
     */
    private String SourceId;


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
        return sourceLevel;
    }

    public void setSourceLevel(String sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    public String getDocCode() {
        return DocCode;
    }

    public void setDocCode(String docCode) {
        DocCode = docCode;
    }

    /**
     * Returns the raw string that was stored; no date format is enforced, so parsing or comparing
     * dates is left to the caller.
     */
    public String getRegistrationDate() {
        return RegistrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        RegistrationDate = registrationDate;
    }

    public String getRegistrationPeriod() {
        return RegistrationPeriod;
    }

    public void setRegistrationPeriod(String registrationPeriod) {
        RegistrationPeriod = registrationPeriod;
    }

    public String getSourceCode() {
        return SourceCode;
    }

    public void setSourceCode(String sourceCode) {
        SourceCode = sourceCode;
    }

    public String getSourceNum() {
        return SourceNum;
    }

    public void setSourceNum(String sourceNum) {
        SourceNum = sourceNum;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPatientSex() {
        return PatientSex;
    }

    public void setPatientSex(String patientSex) {
        PatientSex = patientSex;
    }

    public String getPatientMobile() {
        return PatientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        PatientMobile = patientMobile;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getPatientIdCard() {
        return PatientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        PatientIdCard = patientIdCard;
    }

    public String getPatientBirthday() {
        return PatientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        PatientBirthday = patientBirthday;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getDeptName() {
        return DeptName;
    }

    public void setDeptName(String deptName) {
        DeptName = deptName;
    }

    public String getDocName() {
        return DocName;
    }

    public void setDocName(String docName) {
        DocName = docName;
    }

    public String getRegisterType() {
        return RegisterType;
    }

    public void setRegisterType(String registerType) {
        RegisterType = registerType;
    }

    /**
     * The amount is a String, so any arithmetic needs the caller to parse it first; null or empty
     * text is stored and returned as given.
     */
    public String getPayMoney() {
        return PayMoney;
    }

    public void setPayMoney(String payMoney) {
        PayMoney = payMoney;
    }

    public String getAppointPeriod() {
        return appointPeriod;
    }

    public void setAppointPeriod(String appointPeriod) {
        this.appointPeriod = appointPeriod;
    }

    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }

    public String getMedicalFee() {
        return MedicalFee;
    }

    public void setMedicalFee(String medicalFee) {
        MedicalFee = medicalFee;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * payStartTime and payEndTime are independent strings; nothing checks that the start comes
     * before the end or that either parses as a time.
     */
    public String getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(String payStartTime) {
        this.payStartTime = payStartTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    /**
     * Returns 0 if the setter was never called, because the field is a primitive int. 0 is not
     * among the codes 1 to 9 listed on the field, so a 0 here means either no status was set or 0
     * was passed explicitly, not one of the listed states.
     */
    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    public String getSourceId() {
        return SourceId;
    }

    public void setSourceId(String sourceId) {
        SourceId = sourceId;
    }
}
