/*
 * Write-only request payload for a social payment: the payer's mobile, VCode, card and personal
 * details, area and street, a period range, team and sign numbers, a deduction flag, six payment
 * amounts and a birth day. It has setters but no getters, so its values leave the object only
 * through reflection or serialization. Every setter stores its argument as given, including null
 * or an empty string.
 */
package com.ralbedor.healthserviceresident.vo.signservice;

import java.io.Serializable;

public class SocialPayParam implements Serializable {
    private String mobile;
    private String VCode;
    private String cardNum;
    private String cardType;
    private String realName;
    private String sex;
    private String area;
    private String street;
    /**
     * periodStart and periodEnd are plain strings; no format or ordering between them is checked
     * here.
     */
    private String periodStart;
    private String periodEnd;
    private String teamID;
    /**
     * isDeduction is an int, not a boolean, and reads 0 until setIsDeduction is called.
     */
    private int isDeduction;
    private String personalPhone;
    private String signNO;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVCode(String VCode) {
        this.VCode = VCode;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setPeriodStart(String periodStart) {
        this.periodStart = periodStart;
    }

    public void setPeriodEnd(String periodEnd) {
        this.periodEnd = periodEnd;
    }

    public void setTeamID(String teamID) {
        this.teamID = teamID;
    }

    public void setIsDeduction(int isDeduction) {
        this.isDeduction = isDeduction;
    }

    public void setPersonalPhone(String personalPhone) {
        this.personalPhone = personalPhone;
    }

    public void setSignNO(String signNO) {
        this.signNO = signNO;
    }
    /**
     * All six payment amounts are ints defaulting to 0; setters store values as given with no
     * range or sum check.
     */
    private int cashPayment;
    private int fundPyment;
    private int socialPayment;
    private int subsidyPayment;
    private int personPayment;
    /**
     * personPayment and personalPayment are separate fields, each with its own setter, and neither
     * is derived from the other.
     */
    private int personalPayment;

    public void setCashPayment(int cashPayment) {
        this.cashPayment = cashPayment;
    }

    public void setFundPyment(int fundPyment) {
        this.fundPyment = fundPyment;
    }

    public void setSocialPayment(int socialPayment) {
        this.socialPayment = socialPayment;
    }

    public void setSubsidyPayment(int subsidyPayment) {
        this.subsidyPayment = subsidyPayment;
    }

    public void setPersonPayment(int personPayment) {
        this.personPayment = personPayment;
    }

    public void setPersonalPayment(int personalPayment) {
        this.personalPayment = personalPayment;
    }
    private String birthDay;

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }
}
