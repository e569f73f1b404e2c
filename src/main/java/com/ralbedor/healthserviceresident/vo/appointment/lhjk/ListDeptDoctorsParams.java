/*
 * Request parameters for listing a department's doctors. Six String fields are set one at a time
 * through setters. There are no getters, so nothing in this class reads the values back. Fields a
 * caller never sets stay null, and nothing here checks the date text or the codes.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;
import java.util.List;

public class ListDeptDoctorsParams implements Serializable {
    private String branchCode;
    private String unifiedOrgCode;
    /**
     * scheduleDate is stored exactly as given and no format is enforced.
     */
    private String scheduleDate;
    private String sourceType;
    private String sourceLevel;
    private String deptCode;

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceLevel(String sourceLevel) {
        this.sourceLevel = sourceLevel;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }
}
