/*
 * Read-only schedule record for a doctor in a department on one date. It carries organisation,
 * branch, department and doctor codes and names, fee text, counts, a time window and a nested list
 * of numbered sources. Every field has only a getter, so instances are populated from outside the
 * class and passed on unchanged. The nested SourceNumberBean holds one entry of that list, with
 * its own time window and status.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;
import java.util.List;

public class LoadScheduleLHJKBean implements Serializable {
    /**
     * Never initialised here, so it is null when not supplied and callers must check it before
     * iterating.
     */
    private List<SourceNumberBean> sourceNumber;
    private String deptCode;
    private String deptName;
    private String branchCode;
    private String branchName;
    private String docCode;
    private String docName;
    /**
     * leftCnt is an int that reads 0 when missing, while scheduleCnt is a String that stays null.
     * Comparing the two needs a parse first.
     */
    private int leftCnt;
    /**
     * Both fees are text, so any arithmetic must parse them first, and that parse fails on null or
     * non-numeric values.
     */
    private String medicalFee;
    private String orgName;
    private String regFee;
    private String regPeriod;
    private String scheduleDate;
    private String sourceCode;
    private String unifiedOrgCode;
    private String scheduleCnt;
    private String hospitalPayFlag;
    private String sourceLevel;
    private String startTime;
    private String endTime;

    public List<SourceNumberBean> getSourceNumber() {
        return sourceNumber;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getDocCode() {
        return docCode;
    }

    public String getDocName() {
        return docName;
    }

    public int getLeftCnt() {
        return leftCnt;
    }

    public String getMedicalFee() {
        return medicalFee;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getRegFee() {
        return regFee;
    }

    public String getRegPeriod() {
        return regPeriod;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public String getScheduleCnt() {
        return scheduleCnt;
    }

    public String getHospitalPayFlag() {
        return hospitalPayFlag;
    }

    public String getSourceLevel() {
        return sourceLevel;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * One source entry. sourceStatus is an int that defaults to 0 when absent, while sourceEnable
     * is text that stays null.
     */
    public static class SourceNumberBean implements Serializable {
        private String sourceNum;
        private int sourceStatus;
        private String startTime;
        private String endTime;
        private String sourceEnable;

        public String getSourceNum() {
            return sourceNum;
        }

        public int getSourceStatus() {
            return sourceStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSourceEnable() {
            return sourceEnable;
        }
    }
}
