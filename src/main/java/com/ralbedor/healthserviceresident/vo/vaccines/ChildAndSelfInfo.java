/*
 * Holds one adult and one child in a single object, read from JSON with Gson. The adult fields
 * have the same keys as SelfInfoBean and the child fields the same keys as ChildrenBean in
 * LoadChildAndSelfInfoBean. Every value, birthdays included, stays the raw string the JSON gives,
 * and nothing is parsed or checked.
 */
package com.ralbedor.healthserviceresident.vo.vaccines;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildAndSelfInfo implements Serializable {
    /**
     * Each key is PascalCase while the Java field is camelCase. The annotation carries that
     * mapping, so renaming a field does not change the JSON. A key that is missing from the input
     * leaves its field null.
     */
    @SerializedName(value = "AdultName")
    private String adultName;
    @SerializedName(value = "AdultBirthday")
    private String adultBirthday;
    @SerializedName(value = "AdultCode")
    private String adultCode;
    @SerializedName(value = "AdultMobile")
    private String adultMobile;
    @SerializedName(value = "AdultCreateSiteName")
    private String adultCreateSiteName;
    @SerializedName(value = "AdultSex")
    private String adultSex;
    //儿童信息
    @SerializedName(value = "ChildSex")
    private String childSex;
    /**
     * The child fields have the same keys and the same order as ChildrenBean. A change to one of
     * the two classes needs the same change in the other.
     */
    @SerializedName(value = "ChildName")
    private String childName;
    @SerializedName(value = "ChildBirthday")
    private String childBirthday;
    @SerializedName(value = "MotherName")
    private String motherName;
    @SerializedName(value = "FatherName")
    private String fatherName;
    @SerializedName(value = "CreateName")
    private String createName;
    @SerializedName(value = "ChildCode")
    private String childCode;

    /**
     * The accessors only read and write fields, with no defaults or validation. A missing value
     * therefore comes back as null.
     */
    public String getAdultName() {
        return adultName;
    }

    public void setAdultName(String adultName) {
        this.adultName = adultName;
    }

    public String getAdultBirthday() {
        return adultBirthday;
    }

    public void setAdultBirthday(String adultBirthday) {
        this.adultBirthday = adultBirthday;
    }

    public String getAdultCode() {
        return adultCode;
    }

    public void setAdultCode(String adultCode) {
        this.adultCode = adultCode;
    }

    public String getAdultMobile() {
        return adultMobile;
    }

    public void setAdultMobile(String adultMobile) {
        this.adultMobile = adultMobile;
    }

    public String getAdultCreateSiteName() {
        return adultCreateSiteName;
    }

    public void setAdultCreateSiteName(String adultCreateSiteName) {
        this.adultCreateSiteName = adultCreateSiteName;
    }

    public String getAdultSex() {
        return adultSex;
    }

    public void setAdultSex(String adultSex) {
        this.adultSex = adultSex;
    }

    public String getChildSex() {
        return childSex;
    }

    public void setChildSex(String childSex) {
        this.childSex = childSex;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildBirthday() {
        return childBirthday;
    }

    public void setChildBirthday(String childBirthday) {
        this.childBirthday = childBirthday;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }
}
