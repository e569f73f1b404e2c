/*
 * Holds one already signed member as six text values: a record id, the family group and member
 * ids, the relationship with its dictionary code, and the user's name, each with a plain accessor
 * pair.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

/**
 * 读取已签约成员返回的对象
 */

public class SignedMemberModel {

    /**
     * Every field is a String that defaults to null. Nothing here keeps Relationship and DictCode
     * consistent with each other.
     */
    private String ID;
    private String FamilyGroupId;
    private String MemberId;
    private String Relationship;
    private String UserName;
    private String DictCode;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFamilyGroupId() {
        return FamilyGroupId;
    }

    public void setFamilyGroupId(String FamilyGroupId) {
        this.FamilyGroupId = FamilyGroupId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public String getRelationship() {
        return Relationship;
    }

    public void setRelationship(String Relationship) {
        this.Relationship = Relationship;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getDictCode() {
        return DictCode;
    }

    public void setDictCode(String DictCode) {
        this.DictCode = DictCode;
    }

}
