/*
 * Carries only an organization code as request parameters, bound to JSON through a Gson
 * annotation.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

import com.google.gson.annotations.SerializedName;

// 查询门诊住院记录
public class QueryInOutPatientRecordsParam {

    /**
     * Gson uses the key UnifiedOrgCode rather than the field name, and by default leaves the key
     * out of its output when the value is null.
     */
    @SerializedName("UnifiedOrgCode")
    private String unifiedOrgCode;

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }
}
