/*
 * Maps one address entry from a JSON object with upper-case keys into six String fields, using
 * Gson SerializedName annotations, with a plain getter and setter for each.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetAddressCodeBean implements Serializable {

    /**
     * Gson reads and writes the key named in each annotation instead of the Java field name, so
     * the lower-first field casing does not change the JSON.
     */
    @SerializedName("ADDRESS_CODE")
    private String aDDRESS_CODE;
    @SerializedName("ADDRESS_NAME")
    private String aDDRESS_NAME;
    /**
     * NODE and PNODE are kept as raw strings; nothing here links one entry to another through
     * them.
     */
    @SerializedName("NODE")
    private String nODE;
    @SerializedName("PNODE")
    private String pNODE;
    @SerializedName("FULLNAME")
    private String fULLNAME;
    @SerializedName("ADDRESS_LEVEL")
    private String aDDRESS_LEVEL;

    /**
     * Getter and setter names mirror the JSON keys rather than the field names.
     */
    public String getADDRESS_CODE() {
        return aDDRESS_CODE;
    }

    public void setADDRESS_CODE(String aDDRESS_CODE) {
        this.aDDRESS_CODE = aDDRESS_CODE;
    }

    public String getADDRESS_NAME() {
        return aDDRESS_NAME;
    }

    public void setADDRESS_NAME(String aDDRESS_NAME) {
        this.aDDRESS_NAME = aDDRESS_NAME;
    }

    public String getNODE() {
        return nODE;
    }

    public void setNODE(String nODE) {
        this.nODE = nODE;
    }

    public String getPNODE() {
        return pNODE;
    }

    public void setPNODE(String pNODE) {
        this.pNODE = pNODE;
    }

    public String getFULLNAME() {
        return fULLNAME;
    }

    public void setFULLNAME(String fULLNAME) {
        this.fULLNAME = fULLNAME;
    }

    public String getADDRESS_LEVEL() {
        return aDDRESS_LEVEL;
    }

    public void setADDRESS_LEVEL(String aDDRESS_LEVEL) {
        this.aDDRESS_LEVEL = aDDRESS_LEVEL;
    }
}
