/*
 * Holds one family member's name, mobile, identityId, cardNo, code and id, read and written
 * through accessors.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.io.Serializable;

public class FamilyMemberInfo implements Serializable {
    private String name;
    private String mobile;
    /**
     * identityId has a getter but no setter, so it is only filled reflectively or left null.
     */
    private String identityId;
    private String cardNo;
    /**
     * code is write-only: setCode stores it, but no getter returns it.
     */
    private String code;
    private long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentityId() {
        return identityId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
