/*
 * Request parameters for a report query: a jzlsh value plus an organization code, with Gson
 * renaming only the code.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryExaminationReportsParam implements Serializable {
    private String jzlsh;
    @SerializedName("UnifiedOrgCode")
    private String unifiedOrgCode;

    public String getJzlsh() {
        return jzlsh;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }
}
