/*
 * Request parameters holding bgdh, jcxm and an organization code, with only the code renamed for
 * Gson.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QueryInspectionDetailsParam implements Serializable {
    /**
     * Same name and type as QueryInspectionDetailsVO.bgdh, so a returned row can be compared with
     * this value by String.equals.
     */
    private String bgdh;
    private String jcxm;
    /**
     * Gson maps this field to the key UnifiedOrgCode, while bgdh and jcxm are written under their
     * own field names.
     */
    @SerializedName("UnifiedOrgCode")
    private String unifiedOrgCode;

    public String getBgdh() {
        return bgdh;
    }

    public void setBgdh(String bgdh) {
        this.bgdh = bgdh;
    }

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }

    public String getJcxm() {
        return jcxm;
    }

    public void setJcxm(String jcxm) {
        this.jcxm = jcxm;
    }
}
