/*
 * Gathers everything needed to create one sign record. That covers the user and server group ids,
 * a time span, two money amounts, the sign type, channel and form, the names of both parties, a
 * guide doctor id and a signature image. It also holds the selected packages and the members
 * taking part. The packages form a tree of HSESubmitSignServicePackage nodes, and the members are
 * SignedMemberModel entries. Every value, money included, is stored exactly as given: no setter
 * validates, converts or copies anything.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.util.List;

public class CreateHSESignInfo {
    private String UID;
    private String ServerGroupId;
    private String FromTime;
    private String ToTime;
    /**
     * The amount is a String, not a number, so callers must format or parse it themselves, and
     * this class does no arithmetic on it.
     */
    private String Money;
    /**
     * CurrentMoney is a separate string from Money, and no code here derives one from the other.
     */
    private String CurrentMoney;
    private String SignType;
    private String SignChannel;
    private String SignForm;
    private String FirstPartySignName;
    private String SecondPartySignName;
    private String GuideDoctorId;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getServerGroupId() {
        return ServerGroupId;
    }

    public void setServerGroupId(String serverGroupId) {
        ServerGroupId = serverGroupId;
    }

    public String getFromTime() {
        return FromTime;
    }

    public void setFromTime(String fromTime) {
        FromTime = fromTime;
    }

    public String getToTime() {
        return ToTime;
    }

    public void setToTime(String toTime) {
        ToTime = toTime;
    }

    public String getMoney() {
        return Money;
    }

    public void setMoney(String money) {
        Money = money;
    }

    public String getCurrentMoney() {
        return CurrentMoney;
    }

    public void setCurrentMoney(String currentMoney) {
        CurrentMoney = currentMoney;
    }

    public String getSignType() {
        return SignType;
    }

    public void setSignType(String signType) {
        SignType = signType;
    }

    public String getSignChannel() {
        return SignChannel;
    }

    public void setSignChannel(String signChannel) {
        SignChannel = signChannel;
    }

    public String getSignForm() {
        return SignForm;
    }

    public void setSignForm(String signForm) {
        SignForm = signForm;
    }



    public String getFirstPartySignName() {
        return FirstPartySignName;
    }

    public void setFirstPartySignName(String firstPartySignName) {
        FirstPartySignName = firstPartySignName;
    }

    public String getSecondPartySignName() {
        return SecondPartySignName;
    }

    public void setSecondPartySignName(String secondPartySignName) {
        SecondPartySignName = secondPartySignName;
    }

    /**
     * Each element may hold its own Children, so this list is only the top level of a package
     * tree. A caller that walks it must recurse to reach nested nodes.
     */
    private List<HSESubmitSignServicePackage> Packages;
    /**
     * The getter hands back this same list reference, so changes a caller makes to the returned
     * list show up in this object. The list is null until setMembers is called.
     */
    private List<SignedMemberModel> Members;

    public List<HSESubmitSignServicePackage> getPackages() {
        return Packages;
    }

    public void setPackages(List<HSESubmitSignServicePackage> packages) {
        Packages = packages;
    }

    public List<SignedMemberModel> getMembers() {
        return Members;
    }

    public void setMembers(List<SignedMemberModel> members) {
        Members = members;
    }

    public String getGuideDoctorId() {
        return GuideDoctorId;
    }

    public void setGuideDoctorId(String guideDoctorId) {
        GuideDoctorId = guideDoctorId;
    }

    /**
     * The signature image is kept as a plain String, and this class applies no encoding or size
     * check to it.
     */
    private String SIGN_IMAGE;

    public String getSIGN_IMAGE() {
        return SIGN_IMAGE;
    }

    public void setSIGN_IMAGE(String SIGN_IMAGE) {
        this.SIGN_IMAGE = SIGN_IMAGE;
    }


}
