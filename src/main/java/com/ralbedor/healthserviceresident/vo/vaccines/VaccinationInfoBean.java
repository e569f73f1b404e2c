/*
 * Maps one vaccination record from JSON with Gson: the type name, property name, dose count, date,
 * place, cost, a free flag, the maker's name and the batch number. Every field except the free
 * flag is a string kept as received, so formatting and arithmetic are left to callers.
 */
package com.ralbedor.healthserviceresident.vo.vaccines;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VaccinationInfoBean implements Serializable {
    @SerializedName(value = "BactTypeName")
    private String bactTypeName;
    @SerializedName(value = "InocPropertyName")
    private String inocPropertyName;
    /**
     * Held as a string, so a numeric JSON value is read as its text form and callers must parse it
     * to count with it.
     */
    @SerializedName(value = "InocTimes")
    private String inocTimes;
    @SerializedName(value = "InocDate")
    private String inocDate;
    @SerializedName(value = "InocDepaName")
    private String inocDepaName;
    /**
     * Kept as text and never parsed, which avoids rounding. Comparing or summing amounts needs an
     * explicit conversion.
     */
    @SerializedName(value = "InocMoney")
    private String inocMoney;
    /**
     * A primitive boolean, so a missing key or an explicit false both read as false and cannot be
     * told apart. Gson expects a JSON boolean here.
     */
    @SerializedName(value = "InocFree")
    private boolean inocFree;
    @SerializedName(value = "InocCorpName")
    private String inocCorpName;
    @SerializedName(value = "InocBatchNo")
    private String inocBatchNo;

    public String getBactTypeName() {
        return bactTypeName;
    }

    public void setBactTypeName(String bactTypeName) {
        this.bactTypeName = bactTypeName;
    }

    public String getInocPropertyName() {
        return inocPropertyName;
    }

    public void setInocPropertyName(String inocPropertyName) {
        this.inocPropertyName = inocPropertyName;
    }

    public String getInocTimes() {
        return inocTimes;
    }

    public void setInocTimes(String inocTimes) {
        this.inocTimes = inocTimes;
    }

    public String getInocDate() {
        return inocDate;
    }

    public void setInocDate(String inocDate) {
        this.inocDate = inocDate;
    }

    public String getInocDepaName() {
        return inocDepaName;
    }

    public void setInocDepaName(String inocDepaName) {
        this.inocDepaName = inocDepaName;
    }

    public String getInocMoney() {
        return inocMoney;
    }

    public void setInocMoney(String inocMoney) {
        this.inocMoney = inocMoney;
    }

    /**
     * Uses the "is" prefix for the boolean getter. Bean-style tools look it up by this name.
     */
    public boolean isInocFree() {
        return inocFree;
    }

    public void setInocFree(boolean inocFree) {
        this.inocFree = inocFree;
    }

    public String getInocCorpName() {
        return inocCorpName;
    }

    public void setInocCorpName(String inocCorpName) {
        this.inocCorpName = inocCorpName;
    }

    public String getInocBatchNo() {
        return inocBatchNo;
    }

    public void setInocBatchNo(String inocBatchNo) {
        this.inocBatchNo = inocBatchNo;
    }
}
