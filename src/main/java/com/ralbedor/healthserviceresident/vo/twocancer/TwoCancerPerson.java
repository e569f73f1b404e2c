/*
 * Editable person record of name, identityId, mobile, address, id, code, an int age and gender,
 * each exposed through accessors.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class TwoCancerPerson implements Serializable {
    private String name;
    private String identityId;
    private String mobile;
    private String address;
    private String id;
    /**
     * code is write-only: setCode stores it and no getter returns it.
     */
    private String code;
    /**
     * age is an int defaulting to 0, so an unset age cannot be told apart from an age of zero.
     */
    private int age;
    /**
     * gender is a free string; setGender stores whatever is passed, including null.
     */
    private String gender;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
