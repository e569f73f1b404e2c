/*
 * Read-only report summary with its type, time text and name. It also carries the jzlsh and yljgdm
 * values, which OutPatientRecordVO holds as well.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

import java.io.Serializable;

public class InspectionSimpleResultVO implements Serializable {
    private String reportType;
    /**
     * Kept as text, so sorting by it gives time order only if the format sorts lexically.
     */
    private String reportDateTime;
    private String reportName;
    private String jzlsh;
    private String yljgdm;

    public String getReportType() {
        return reportType;
    }

    public String getReportDateTime() {
        return reportDateTime;
    }

    public String getReportName() {
        return reportName;
    }

    public String getJzlsh() {
        return jzlsh;
    }

    public String getYljgdm() {
        return yljgdm;
    }
}
