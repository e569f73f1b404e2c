/*
 * Read-only outpatient record with dptName, opEmMark, the seeDocDt text and the jzlsh and yljgdm
 * values also carried by InspectionSimpleResultVO. Fields are filled from outside since there are
 * no setters.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

import java.io.Serializable;

public class OutPatientRecordVO implements Serializable {
    private String jzlsh;
    private String dptName;
    private String opEmMark;
    private String yljgdm;
    private String seeDocDt;

    public String getJzlsh() {
        return jzlsh;
    }

    public String getDptName() {
        return dptName;
    }

    public String getOpEmMark() {
        return opEmMark;
    }

    public String getYljgdm() {
        return yljgdm;
    }

    public String getSeeDocDt() {
        return seeDocDt;
    }
}
