/*
 * Holds the full record of one appointment order as a Serializable JavaBean: slot and doctor,
 * patient and booker identity, fees, payment and refund serial numbers, and their timestamps, plus
 * a nested ApqAppointmentArchives with card and archive codes. Each field is read and written
 * through its own getter and setter, which only store and return the value. The one exception is
 * getId, which turns a null id into "0". Amounts, dates and codes are kept as Strings, so formats
 * and arithmetic are the caller's job. Only the two status fields are ints, and patientCardType is
 * an Object.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;

public class ApqAppointmentOrder implements Serializable{

    /** 标识*/
    private String id;

    /**
     * Fields here are camel-case, unlike AppointmentLHJKParam, so each setter writes through this.
     * to get past the parameter that has the same name.
     */
    private String unifiedOrgCode;

    /**机构名称orgName*/
    private String orgName;

    private String branchCode;

    private String branchName;

    /** 科室编码*/
    private String deptCode;

    /** 号源级别*/
    private String sourceLevel;

    /** 医生编码*/
    private String docCode;

    /** 预约日期*/
    private String registrationDate;

    /** 时间段*/
    private String registrationPeriod;

    /** 号源编码*/
    private String sourceCode;

    /**号源号 */
    private String sourceNum;

    /** 患者开始时间*/
    private String startTime;

    /** 患者结束时间*/
    private String endTime;

    /**患者姓名*/
    private String patientName;

    /** 就诊人性别*/
    private String patientSex;

    /** 就诊人手机号*/
    private String patientMobile;

    /** 就诊人证件类型*/
    private   Object patientCardType;

    /** 就诊人证件号*/
    private String patientIdCard;

    /** 就诊人出生日期  例：1993-03-24*/
    private String patientBirthday;

    /**就诊状态 0已停诊 1未就诊 2已就诊 */
    private int  operationStatus;

    /** 支付状态 0可预约1未支付*/
    private int payStatus;

    /** 新增时间*/
    private String createTime;

    /** 修改时间*/
    private String updateTime;

    /**预约编号 */
    private String appointmentCode;

    /**门诊号  */
    private String seeNo;

    /**结算流水号 */
    private String settlementSeq;

    /**发票号  */
    private String invoiceNo;

    /**支付类型    支付渠道：00-体检中心 01-微信预约 02-手机APP 08-HIS微信 09-自助机 10-综合支付 */
    private String payType;

    /**第三方订单号    等同业务平台的流水号*/
    private String mchTradeNo;

    /**医院流水号*/
    private String thirdTradeNo;

    /**自费*/
    private String ownCost;

    /**公费*/
    private String pubCost;

    /**取号时间 */
    private String takeNoTime;

    /**App key */
    private String appKey;

    /**预约人手机号*/
    private String appointmentMobile;

    /**预约人证件类型*/
    private String appointmentCardType;

    /**预约人证件号*/
    private String appointmentIdCard;

    /**挂号费用*/
    private String regFee;

    /**诊疗费用*/
    private String medicalFee;

    /**缴费开始时间*/
    private String payStartTime;

    /**缴费结束时间*/
    private String payEndTime;

    /**支付金额*/
    private String payAmount;

    /**缴费超时*/
    private String payTimeExpire;

    /**交易流水号*/
    private String tradeNo;

    /**退款交易流水号*/
    private String refundTradeNo;

    /** 商户退款流水号*/
    private String mchRefundNo;

    /**第三方退款流水号*/
    private String thirdRefundNo;

    /** 支付反馈*/
    private String paySyncType;

    /** 退款反馈*/
    private String refundSyncType;

    /** 预留字段  smp客户端中获取*/
    private String extPayInfo;

    /** 支付创建时间*/
    private String payCreateTiem;

    /** 支付完成时间*/
    private String payFinishTime;

    /**退款申报时间 */
    private String refundCreateTime;

    /** 退款完成时间*/
    private String refundFinishTime;

    /**
     * Refers to an instance of the inner class below; it is null until setArchives is called, and
     * getArchives returns it as stored.
     */
    private ApqAppointmentArchives archives;

    /**
     * deptName and docName are kept apart from deptCode and docCode; nothing keeps a name in step
     * with its code.
     */
    private String deptName;

    private String docName;


    /**
     * 医疗证信息
     */
    public class ApqAppointmentArchives implements Serializable {

        /**医保卡号 */
        private String medicareCard;

        /**健康档案号*/
        private String archivesCode;

        /**统一卡号 */
        private String uniformCardCode;

        /**统一卡名称  */
        private String uniformCardName;

        /**统一卡二维码*/
        private String uniformCardQr;

        /**统一卡条形码 */
        private String uniformCardBar;

        /**统一卡条形码格式*/
        private String uniformCardBarFormat;


        /**
         * ApqAppointmentArchives is a non-static inner class, so each instance is tied to an
         * enclosing ApqAppointmentOrder and is created as order.new ApqAppointmentArchives().
         * Serializing it also writes out that hidden reference to the enclosing order.
         */
        public String getMedicareCard() {
            return medicareCard;
        }

        public void setMedicareCard(String medicareCard) {
            this.medicareCard = medicareCard;
        }

        public String getArchivesCode() {
            return archivesCode;
        }

        public void setArchivesCode(String archivesCode) {
            this.archivesCode = archivesCode;
        }

        /**
         * The uniform-card code, name, QR, bar and bar format are separate strings; the class does
         * not derive the QR or barcode from the code, so each one must be set on its own.
         */
        public String getUniformCardCode() {
            return uniformCardCode;
        }

        public void setUniformCardCode(String uniformCardCode) {
            this.uniformCardCode = uniformCardCode;
        }

        public String getUniformCardName() {
            return uniformCardName;
        }

        public void setUniformCardName(String uniformCardName) {
            this.uniformCardName = uniformCardName;
        }

        public String getUniformCardQr() {
            return uniformCardQr;
        }

        public void setUniformCardQr(String uniformCardQr) {
            this.uniformCardQr = uniformCardQr;
        }

        public String getUniformCardBar() {
            return uniformCardBar;
        }

        public void setUniformCardBar(String uniformCardBar) {
            this.uniformCardBar = uniformCardBar;
        }

        public String getUniformCardBarFormat() {
            return uniformCardBarFormat;
        }

        public void setUniformCardBarFormat(String uniformCardBarFormat) {
            this.uniformCardBarFormat = uniformCardBarFormat;
        }
    }

    /**
     * Replaces a null id with "0" and writes it back into the field, so after the first call the
     * order holds "0" even though setId was never called. For example, setId(null) followed by
     * getId() returns "0". Because of this, callers cannot use getId to tell that an id is unset:
     * they get "0", not null.
     */
    public String getId() {
        if (id == null){
            id = "0";
        }
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getSourceLevel() {
        return sourceLevel;
    }

    public void setSourceLevel(String sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public String getRegistrationPeriod() {
        return registrationPeriod;
    }

    public void setRegistrationPeriod(String registrationPeriod) {
        this.registrationPeriod = registrationPeriod;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    /**
     * Returns Object, unlike appointmentCardType, which is a String. Callers must check the
     * runtime type before casting, since casting a non-String value to String throws
     * ClassCastException.
     */
    public Object getPatientCardType() {
        return patientCardType;
    }

    public void setPatientCardType(Object patientCardType) {
        this.patientCardType = patientCardType;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    /**
     * Starts at 0 because the field is a primitive int, and 0 is the 已停诊 code in the field
     * comment, so an order whose status was never set reads as stopped.
     */
    public int getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(int operationStatus) {
        this.operationStatus = operationStatus;
    }

    /**
     * Also 0 when unset, which is the first pay state listed in the field comment.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    /**
     * createTime and updateTime are plain strings; neither is filled in automatically when the
     * order is built or changed.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAppointmentCode() {
        return appointmentCode;
    }

    public void setAppointmentCode(String appointmentCode) {
        this.appointmentCode = appointmentCode;
    }

    public String getSeeNo() {
        return seeNo;
    }

    public void setSeeNo(String seeNo) {
        this.seeNo = seeNo;
    }

    public String getSettlementSeq() {
        return settlementSeq;
    }

    public void setSettlementSeq(String settlementSeq) {
        this.settlementSeq = settlementSeq;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    /**
     * Holds the channel code as a two-character string such as "01". Keeping it a String preserves
     * the leading zero that an int would drop, so "01" and "1" are different values here.
     */
    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getMchTradeNo() {
        return mchTradeNo;
    }

    public void setMchTradeNo(String mchTradeNo) {
        this.mchTradeNo = mchTradeNo;
    }

    public String getThirdTradeNo() {
        return thirdTradeNo;
    }

    public void setThirdTradeNo(String thirdTradeNo) {
        this.thirdTradeNo = thirdTradeNo;
    }

    /**
     * ownCost and pubCost are stored as strings; the class does not check that they add up to
     * payAmount or to any fee.
     */
    public String getOwnCost() {
        return ownCost;
    }

    public void setOwnCost(String ownCost) {
        this.ownCost = ownCost;
    }

    public String getPubCost() {
        return pubCost;
    }

    public void setPubCost(String pubCost) {
        this.pubCost = pubCost;
    }

    public String getTakeNoTime() {
        return takeNoTime;
    }

    public void setTakeNoTime(String takeNoTime) {
        this.takeNoTime = takeNoTime;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppointmentMobile() {
        return appointmentMobile;
    }

    public void setAppointmentMobile(String appointmentMobile) {
        this.appointmentMobile = appointmentMobile;
    }

    public String getAppointmentCardType() {
        return appointmentCardType;
    }

    public void setAppointmentCardType(String appointmentCardType) {
        this.appointmentCardType = appointmentCardType;
    }

    public String getAppointmentIdCard() {
        return appointmentIdCard;
    }

    public void setAppointmentIdCard(String appointmentIdCard) {
        this.appointmentIdCard = appointmentIdCard;
    }

    /**
     * regFee and medicalFee are separate strings with no link to payAmount; any total has to be
     * computed by parsing each one.
     */
    public String getRegFee() {
        return regFee;
    }

    public void setRegFee(String regFee) {
        this.regFee = regFee;
    }

    public String getMedicalFee() {
        return medicalFee;
    }

    public void setMedicalFee(String medicalFee) {
        this.medicalFee = medicalFee;
    }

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
     * Stored as given; a null, empty or non-numeric amount is accepted and returned unchanged.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * payTimeExpire is a string like the other time fields; nothing here compares it with
     * payStartTime or payEndTime.
     */
    public String getPayTimeExpire() {
        return payTimeExpire;
    }

    public void setPayTimeExpire(String payTimeExpire) {
        this.payTimeExpire = payTimeExpire;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    /**
     * The refund serial numbers are independent of tradeNo and mchTradeNo; setting one does not
     * clear or fill any other.
     */
    public String getRefundTradeNo() {
        return refundTradeNo;
    }

    public void setRefundTradeNo(String refundTradeNo) {
        this.refundTradeNo = refundTradeNo;
    }

    public String getMchRefundNo() {
        return mchRefundNo;
    }

    public void setMchRefundNo(String mchRefundNo) {
        this.mchRefundNo = mchRefundNo;
    }

    public String getThirdRefundNo() {
        return thirdRefundNo;
    }

    public void setThirdRefundNo(String thirdRefundNo) {
        this.thirdRefundNo = thirdRefundNo;
    }

    public String getPaySyncType() {
        return paySyncType;
    }

    public void setPaySyncType(String paySyncType) {
        this.paySyncType = paySyncType;
    }

    public String getRefundSyncType() {
        return refundSyncType;
    }

    public void setRefundSyncType(String refundSyncType) {
        this.refundSyncType = refundSyncType;
    }

    public String getExtPayInfo() {
        return extPayInfo;
    }

    public void setExtPayInfo(String extPayInfo) {
        this.extPayInfo = extPayInfo;
    }

    /**
     * The accessor name keeps the field's spelling, payCreateTiem, so any code that looks this
     * property up by name must use that spelling.
     */
    public String getPayCreateTiem() {
        return payCreateTiem;
    }

    public void setPayCreateTiem(String payCreateTiem) {
        this.payCreateTiem = payCreateTiem;
    }

    public String getPayFinishTime() {
        return payFinishTime;
    }

    public void setPayFinishTime(String payFinishTime) {
        this.payFinishTime = payFinishTime;
    }

    public String getRefundCreateTime() {
        return refundCreateTime;
    }

    public void setRefundCreateTime(String refundCreateTime) {
        this.refundCreateTime = refundCreateTime;
    }

    public String getRefundFinishTime() {
        return refundFinishTime;
    }

    public void setRefundFinishTime(String refundFinishTime) {
        this.refundFinishTime = refundFinishTime;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    /**
     * Returns null until setArchives has been called; the getter does not create an empty archives
     * object.
     */
    public ApqAppointmentArchives getArchives() {
        return archives;
    }

    /**
     * Accepts any instance, including one created under a different enclosing order; the stored
     * object keeps its own hidden reference to that other order.
     */
    public void setArchives(ApqAppointmentArchives archives) {
        this.archives = archives;
    }
}
