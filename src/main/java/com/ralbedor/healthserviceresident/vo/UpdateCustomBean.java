/*
 * Write-only update request of citizenId, name, SN and classId, each with its own setter; unset
 * fields stay null.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class UpdateCustomBean implements Serializable {
    private String citizenId;

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }
    private String name;
    private String SN;
    private String classId;

    public void setName(String name) {
        this.name = name;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
