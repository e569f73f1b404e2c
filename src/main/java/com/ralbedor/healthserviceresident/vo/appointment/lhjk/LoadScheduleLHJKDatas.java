/*
 * Describes one schedule entry returned for booking. It covers the organisation, branch,
 * department and doctor, the session and its times, fees, source type and level, counts, and a
 * list of numbered slots as SourceNumberBean items. The per-slot fields (sourceNum, sourceStatus,
 * sourceEnable and a time range) also appear directly on the outer class, next to startTimeMain
 * and endTimeMain. The fee getters and getSourceNumber replace empty values with defaults when
 * read and store them, so later reads see "0" or a non-null list.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 浪潮健康挂号
 */
public class LoadScheduleLHJKDatas {
    /**
     * 来源编码
     */
    private String sourceCode;
    /**
     * 排班日期
     */
    private String scheduleDate;
    /**
     * 医院代码
     */
    private String unifiedOrgCode;
    /**
     * 医院名称
     */
    private String orgName;
    /**
     * 院区
     */
    private String branchCode;
    /**
     * 院区
     */
    private String branchName;
    /**
     * 科室代码
     */
    private String deptCode;
    /**
     * 科室名称
     */
    private String deptName;
    /**
     * 来源类型
     */
    private Object sourceClass;
    /**
     * 医生代码
     */
    private String docCode;
    /**
     * 医生名称
     */
    private String docName;

    /**
     * 排班时段
     */
    private String regPeriod;
    /**
     * 开始时段
     */
    private String startTime;
    /**
     * 结束时段
     */
    private String endTime;
    /**
     * 门诊挂号费
     */
    private String regFee;
    /**
     * 诊疗费
     */
    private String medicalFee;
    /**
     * 挂号来源类型:门诊|专家
     */
    private String sourceType;
    /**
     * 号源级别: 普通号 | 专家号
     */
    private String sourceLevel;
    /**
     * 排班号源数
     */
    private String scheduleCnt;
    /**
     * 剩余号数
     */
    private int leftCnt;
    /**
     * 自助机标记
     */
    private String hospitalPayFlag;

    /**
     * 号源信息
     */
    private List<SourceNumberBean> sourceNumber;

    /**
     * Stored as a plain string; no time format is enforced here.
     */
    private String createTime;
    /**
     * 早、中、晚
     */
    private String appointPeriod;
    /**
     * 时段号
     */
    private String startTimeMain;

    /**
     * 时段号
     */
    private String endTimeMain;
    /**
     * 号码
     */
    private String sourceNum;
    /**
     * 号源状态
     */
    private int sourceStatus;
    /**
     * 可约状态
     */
    private String sourceEnable;
    /**
     * 当日是否仍可预约
     */
    private boolean canOrder;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    /**
     * Typed as Object, so callers must check the runtime type before casting the value.
     */
    public Object getSourceClass() {
        return sourceClass;
    }

    public void setSourceClass(Object sourceClass) {
        this.sourceClass = sourceClass;
    }

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public String getDocName() {
        return docName;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public String getRegPeriod() {
        return regPeriod;
    }

    public void setRegPeriod(String regPeriod) {
        this.regPeriod = regPeriod;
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

    /**
     * When StringUtil.isEmpty reports the fee empty, "0" is stored and returned, so a missing fee
     * reads as zero. The value stays a string, and converting it to a number is left to callers.
     */
    public String getRegFee() {
        if (StringUtil.isEmpty(regFee)) {
            regFee = "0";
        }
        return regFee;
    }

    public void setRegFee(String regFee) {
        this.regFee = regFee;
    }

    /**
     * Same defaulting to "0" as getRegFee, written back to the field.
     */
    public String getMedicalFee() {
        if (StringUtil.isEmpty(medicalFee)) {
            medicalFee = "0";
        }
        return medicalFee;
    }

    public void setMedicalFee(String medicalFee) {
        this.medicalFee = medicalFee;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceLevel() {
        return sourceLevel;
    }

    public void setSourceLevel(String sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    /**
     * Total count kept as a string while leftCnt is an int, so comparing the two needs a
     * conversion.
     */
    public String getScheduleCnt() {
        return scheduleCnt;
    }

    public void setScheduleCnt(String scheduleCnt) {
        this.scheduleCnt = scheduleCnt;
    }

    /**
     * Reads 0 when never set, which looks the same as a session with no numbers left.
     */
    public int getLeftCnt() {
        return leftCnt;
    }

    public void setLeftCnt(int leftCnt) {
        this.leftCnt = leftCnt;
    }

    public String getHospitalPayFlag() {
        return hospitalPayFlag;
    }

    public void setHospitalPayFlag(String hospitalPayFlag) {
        this.hospitalPayFlag = hospitalPayFlag;
    }

    /**
     * Creates and stores an empty ArrayList when the list is null, so callers can iterate or add
     * without a null check. Items added to the returned list stay in this object.
     */
    public List<SourceNumberBean> getSourceNumber() {
        if (sourceNumber == null) {
            sourceNumber = new ArrayList<>();
        }
        return sourceNumber;
    }

    /**
     * Stores the given list as is; null is accepted, and the next getSourceNumber call replaces it
     * with an empty list.
     */
    public void setSourceNumber(List<SourceNumberBean> sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAppointPeriod() {
        return appointPeriod;
    }

    public void setAppointPeriod(String appointPeriod) {
        this.appointPeriod = appointPeriod;
    }

    public String getStartTimeMain() {
        return startTimeMain;
    }

    public void setStartTimeMain(String startTimeMain) {
        this.startTimeMain = startTimeMain;
    }

    public String getEndTimeMain() {
        return endTimeMain;
    }

    public void setEndTimeMain(String endTimeMain) {
        this.endTimeMain = endTimeMain;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    /**
     * Status is an int while sourceEnable is a string; an unset status reads 0.
     */
    public int getSourceStatus() {
        return sourceStatus;
    }

    public void setSourceStatus(int sourceStatus) {
        this.sourceStatus = sourceStatus;
    }

    public String getSourceEnable() {
        return sourceEnable;
    }

    public void setSourceEnable(String sourceEnable) {
        this.sourceEnable = sourceEnable;
    }

    /**
     * Defaults to false until set, so an entry reads as not orderable unless a caller marks it.
     */
    public boolean isCanOrder() {
        return canOrder;
    }

    public void setCanOrder(boolean canOrder) {
        this.canOrder = canOrder;
    }

    /**
     * One numbered slot within a session; the sample in the note below shows sourceNum holding
     * combined time-range and sequence text, while startTime and endTime hold the range
     * separately.
     */
    public static class SourceNumberBean {

        /**
         * sourceNum : 08:25-08:30序号1
         * sourceStatus : 0
         * sourceEnable : 0
         * startTime : 08:25
         * endTime : 08:30
         */

        private String sourceNum;
        /**
         * Unset status reads 0, the same value the sample shows, so an unset status and a status
         * of 0 look alike.
         */
        private int sourceStatus;
        private String sourceEnable;
        /**
         * Times are plain strings in the sample's HH:mm form; nothing in this class parses or
         * checks them.
         */
        private String startTime;
        private String endTime;

        public String getSourceNum() {
            return sourceNum;
        }

        public void setSourceNum(String sourceNum) {
            this.sourceNum = sourceNum;
        }

        public int getSourceStatus() {
            return sourceStatus;
        }

        public void setSourceStatus(int sourceStatus) {
            this.sourceStatus = sourceStatus;
        }

        public String getSourceEnable() {
            return sourceEnable;
        }

        public void setSourceEnable(String sourceEnable) {
            this.sourceEnable = sourceEnable;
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
    }
}
