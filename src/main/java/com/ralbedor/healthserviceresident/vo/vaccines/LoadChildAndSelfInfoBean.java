/*
 * Maps a JSON response made of one "SelfInfo" object and a "Children" array into typed beans with
 * Gson. The outer class only holds the two parts. SelfInfoBean carries the adult fields and
 * ChildrenBean carries one child's fields, with the same keys that ChildAndSelfInfo flattens into
 * one object. Every value stays a string.
 */
package com.ralbedor.healthserviceresident.vo.vaccines;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoadChildAndSelfInfoBean implements Serializable {
    /**
     * Stays null when the response has no "SelfInfo" key, so callers should check it before
     * reading the adult fields.
     */
    @SerializedName(value = "SelfInfo")
    private SelfInfoBean selfInfo;
    /**
     * Gson builds this as a list of ChildrenBean, one element per array entry and in the same
     * order. An absent key gives null rather than an empty list, and an empty array gives an empty
     * list.
     */
    @SerializedName(value = "Children")
    private List<ChildrenBean> children;

    public SelfInfoBean getSelfInfo() {
        return selfInfo;
    }

    public void setSelfInfo(SelfInfoBean selfInfo) {
        this.selfInfo = selfInfo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this bean.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    /**
     * Declared static so Gson can create it without an outer LoadChildAndSelfInfoBean instance. It
     * has the same adult keys as ChildAndSelfInfo.
     */
    public static class SelfInfoBean implements Serializable {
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
    }

    /**
     * Static for the same reason as SelfInfoBean. Each instance is one entry of the "Children"
     * array.
     */
    public static class ChildrenBean implements Serializable {
        //儿童信息
        @SerializedName(value = "ChildSex")
        private String childSex;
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
}
