/*
 * Write-only request describing an agreement to view: group id, a fromtime to totime span, chosen
 * service packages, uid, signed members, template id, sign form and the two parties' sign names.
 * Every value is set separately and nothing checks it, so a caller fills whatever the receiver
 * needs before use.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import com.ralbedor.healthserviceresident.vo.signservice.HSESubmitSignServicePackage;
import com.ralbedor.healthserviceresident.vo.signservice.SignedMemberModel;

import java.util.List;

public class ViewAgreementParams implements Serializable {
    private String group_id;
    /**
     * Both bounds are strings; the class neither parses them nor checks that fromtime precedes
     * totime.
     */
    private String fromtime;
    private String totime;
    private List<HSESubmitSignServicePackage> packages;
    private String uid;
    private List<SignedMemberModel> members;
    private String agreementTemplateId;
    private String signForm;
    private String firstPartySignName;
    private String secondPartySignName;

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setFromtime(String fromtime) {
        this.fromtime = fromtime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    /**
     * Keeps the given list reference, as setMembers does, so later edits to either list are
     * visible here.
     */
    public void setPackages(List<HSESubmitSignServicePackage> packages) {
        this.packages = packages;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMembers(List<SignedMemberModel> members) {
        this.members = members;
    }

    public void setAgreementTemplateId(String agreementTemplateId) {
        this.agreementTemplateId = agreementTemplateId;
    }

    public void setSignForm(String signForm) {
        this.signForm = signForm;
    }

    public void setFirstPartySignName(String firstPartySignName) {
        this.firstPartySignName = firstPartySignName;
    }

    public void setSecondPartySignName(String secondPartySignName) {
        this.secondPartySignName = secondPartySignName;
    }
}
