package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;

public class GetHospitalAptWebParams implements Serializable {
    private String branchCode;
    private String unifiedOrgCode;
    private String contactTileFromApp;
    private boolean onlyTestForFront;
    private ContactDTO contact;

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }

    public void setContactTileFromApp(String contactTileFromApp) {
        this.contactTileFromApp = contactTileFromApp;
    }

    public void setOnlyTestForFront(boolean onlyTestForFront) {
        this.onlyTestForFront = onlyTestForFront;
    }

    public void setContact(ContactDTO contact) {
        this.contact = contact;
    }

    public static class ContactDTO implements Serializable {

    }
}
