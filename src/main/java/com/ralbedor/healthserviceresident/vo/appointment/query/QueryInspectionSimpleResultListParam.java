/*
 * Request parameters holding mjzh, zyh and an organization code, all optional Strings. Nothing
 * checks that either mjzh or zyh is set.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryInspectionSimpleResultListParam implements Serializable {
    private String mjzh;
    /**
     * Gson reads and writes this field under the key UnifiedOrgCode, while mjzh and zyh use their
     * field names. By default Gson omits null fields from its output.
     */
    @SerializedName("UnifiedOrgCode")
    private String unifiedOrgCode;
    private String zyh;

    public String getMjzh() {
        return mjzh;
    }

    public void setMjzh(String mjzh) {
        this.mjzh = mjzh;
    }

    public String getZyh() {
        return zyh;
    }

    public void setZyh(String zyh) {
        this.zyh = zyh;
    }

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }
}
