/*
 * Holds one analysis result with three read-only fields and no setters, so values arrive only
 * through reflection-based deserialization, which matches field names exactly.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class AnalysisResultBean implements Serializable {
    private String RSTLABSTANDNAME;
    private String GENTIME;
    private String code;

    public String getRSTLABSTANDNAME() {
        return RSTLABSTANDNAME;
    }

    public String getGENTIME() {
        return GENTIME;
    }

    public String getCode() {
        return code;
    }
}
