/*
 * Holds one time slot of a schedule source: its number label, start and end times, fees, status,
 * and total and remaining counts, as plain fields with getters and setters.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

/**
 * 时段时间段
 */

public class TimeLHJKPeriod {

    private String sourceCode;
    private String sourceNum;
    private String startTime;
    private String endTime;
    /**
     * Fees stay strings with no "0" default, unlike the fee getters in LoadScheduleLHJKDatas, so a
     * missing fee reads as null here.
     */
    private String regFee;
    /**
     * Status reads 0 when never set.
     */
    private int status;
    private String medicalFee;
    /**
     * Counts are ints here while LoadScheduleLHJKDatas keeps scheduleCnt as a string; both counts
     * read 0 when never set.
     */
    private int scheduleCnt;
    private int leftCnt;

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

    public String getRegFee() {
        return regFee;
    }

    public void setRegFee(String regFee) {
        this.regFee = regFee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMedicalFee() {
        return medicalFee;
    }

    public void setMedicalFee(String medicalFee) {
        this.medicalFee = medicalFee;
    }

    public int getScheduleCnt() {
        return scheduleCnt;
    }

    public void setScheduleCnt(int scheduleCnt) {
        this.scheduleCnt = scheduleCnt;
    }

    public int getLeftCnt() {
        return leftCnt;
    }

    public void setLeftCnt(int leftCnt) {
        this.leftCnt = leftCnt;
    }
}
