/*
 * Holds one family member's record for signing as flat values. These cover personal and contact
 * details, dictionary ids paired with display names, region, street and service area, messaging
 * ids and a token, signing and payment state, and tag lists. Every accessor reads or writes one
 * field with no checks or conversion, so the class keeps no pair of fields in step. An id and its
 * name, or the tag list and the tag string, match only if the caller sets both.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.util.List;

public class SignFamilyMember {
    /**
     * 签约家庭成员对象
     */

    private String Snick;
    private String UserSysId;
    /**
     * ImId and IM_ID are two separate fields with separate accessors, and setting one leaves the
     * other unchanged. Code must know which one a given source fills.
     */
    private String ImId;
    private String ImToken;

    private String Relationship;
    private String SignMemberId;

    /**
     * This is a primitive long, so a member with no id reads 0 rather than null, and that 0 cannot
     * be told from a real zero id.
     */
    private long Id;
    private String Name;
    private String IdentityId;
    private String NickName;

    /**
     * Each dictionary id has its display name in a separate field: JobId with JobName, EducationId
     * with EducationName, Region with RegionName, ServiceAreaId with ServiceAreaName and StreetId
     * with StreetName. Changing an id does not refresh its name.
     */
    private String JobId;
    private String JobName;
    private String EducationId;
    private String EducationName;

    /**
     * Birthday and Gender are plain text, and nothing here parses or checks them.
     */
    private String Birthday;
    private String Gender;

    private String Region;
    private String RegionName;

    private String ServiceAreaId;
    private String ServiceAreaName;

    private String Mobile;
    private String Address;

    private String ServiceGroupId;
    private String IM_ID;

    /**
     * Tags are held both as this single string and as the Tags list. Nothing here splits the
     * string into the list or joins the list into the string.
     */
    private String TagsString;

    private String StreetId;
    private String StreetName;

    /**
     * This is an int that defaults to 0 when unset.
     */
    private int TaskCount;

    // 付款状态
    private String PayState;
    /**
     * NewSign, Confirmed and Signing are independent primitive flags, all false on a new object.
     * Nothing here stops more than one of them being true at once.
     */
    private boolean NewSign;

    private boolean Confirmed;
    private boolean Signing;

    // 是否生成唯一号
    private boolean IsCreatedUHID;
    // 身份代码
    private String RelationshipDictCode;

    /**
     * Both lists are stored and returned by reference and stay null until set. Changes made
     * through the getter, or to the list passed to the setter, show up in this object.
     */
    private List<String> UserLables;
    private List<String> Tags;

    public String getSnick() {
        return Snick;
    }

    public void setSnick(String snick) {
        Snick = snick;
    }

    /**
     * Field IsCreatedUHID is read by isCreatedUHID and written by setCreatedUHID, so JavaBeans
     * introspection names the property createdUHID, not IsCreatedUHID.
     */
    public boolean isCreatedUHID() {
        return IsCreatedUHID;
    }

    public void setCreatedUHID(boolean createdUHID) {
        IsCreatedUHID = createdUHID;
    }

    public String getUserSysId() {
        return UserSysId;
    }

    public void setUserSysId(String userSysId) {
        UserSysId = userSysId;
    }

    public String getImId() {
        return ImId;
    }

    public void setImId(String imId) {
        ImId = imId;
    }

    public String getImToken() {
        return ImToken;
    }

    public void setImToken(String imToken) {
        ImToken = imToken;
    }

    public String getRelationship() {
        return Relationship;
    }

    public void setRelationship(String relationship) {
        Relationship = relationship;
    }

    public String getSignMemberId() {
        return SignMemberId;
    }

    public void setSignMemberId(String signMemberId) {
        SignMemberId = signMemberId;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getIdentityId() {
        return IdentityId;
    }

    public void setIdentityId(String identityId) {
        IdentityId = identityId;
    }

    public String getBirthday() {
        return Birthday;
    }

    public void setBirthday(String birthday) {
        Birthday = birthday;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getServiceGroupId() {
        return ServiceGroupId;
    }

    public void setServiceGroupId(String serviceGroupId) {
        ServiceGroupId = serviceGroupId;
    }

    public String getIM_ID() {
        return IM_ID;
    }

    public void setIM_ID(String iM_ID) {
        IM_ID = iM_ID;
    }

    public String getTagsString() {
        return TagsString;
    }

    public void setTagsString(String tagsString) {
        TagsString = tagsString;
    }

    public int getTaskCount() {
        return TaskCount;
    }

    public void setTaskCount(int taskCount) {
        TaskCount = taskCount;
    }

    public boolean isConfirmed() {
        return Confirmed;
    }

    public void setConfirmed(boolean confirmed) {
        Confirmed = confirmed;
    }

    public boolean isSigning() {
        return Signing;
    }

    public void setSigning(boolean signing) {
        Signing = signing;
    }

    public String getServiceAreaId() {
        return ServiceAreaId;
    }

    public void setServiceAreaId(String serviceAreaId) {
        ServiceAreaId = serviceAreaId;
    }


    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getJobId() {
        return JobId;
    }

    public void setJobId(String jobId) {
        JobId = jobId;
    }

    public String getEducationId() {
        return EducationId;
    }

    public void setEducationId(String educationId) {
        EducationId = educationId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getServiceAreaName() {
        return ServiceAreaName;
    }

    public void setServiceAreaName(String serviceAreaName) {
        ServiceAreaName = serviceAreaName;
    }

    public String getJobName() {
        return JobName;
    }

    public void setJobName(String jobName) {
        JobName = jobName;
    }

    public String getEducationName() {
        return EducationName;
    }

    public void setEducationName(String educationName) {
        EducationName = educationName;
    }

    public String getNickName() {
        return NickName;
    }

    public void setNickName(String nickName) {
        NickName = nickName;
    }

    public String getStreetId() {
        return StreetId;
    }

    public void setStreetId(String streetId) {
        StreetId = streetId;
    }

    public String getStreetName() {
        return StreetName;
    }

    public void setStreetName(String streetName) {
        StreetName = streetName;
    }

    public String getPayState() {
        // The payment state is free text, and nothing here limits it to a set of values.
        return PayState;
    }


    public void setPayState(String payState) {
        PayState = payState;
    }

    public boolean isNewSign() {
        return NewSign;
    }

    public void setNewSign(boolean newSign) {
        NewSign = newSign;
    }

    public List<String> getUserLables() {
        return UserLables;
    }

    public void setUserLables(List<String> userLables) {
        UserLables = userLables;
    }

    public List<String> getTags() {
        return Tags;
    }

    public void setTags(List<String> tags) {
        Tags = tags;
    }

    public String getRelationshipDictCode() {
        return RelationshipDictCode;
    }

    public void setRelationshipDictCode(String relationshipDictCode) {
        RelationshipDictCode = relationshipDictCode;
    }
}
