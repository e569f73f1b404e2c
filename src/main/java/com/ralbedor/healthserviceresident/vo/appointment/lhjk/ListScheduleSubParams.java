/*
 * Carries the organisation code and source code for querying the bookable numbers within a time
 * slot.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import com.google.gson.annotations.SerializedName;

/**
 * 根据时段信息查询号源信息入参
 */

public class ListScheduleSubParams {
    /**
     * Gson reads and writes this field under the capitalized key UnifiedOrgCode, while sourceCode
     * keeps its own lowercase name.
     */
    @SerializedName("UnifiedOrgCode")
    private String unifiedOrgCode;

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }

    private String sourceCode;

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }
}
