/*
 * Holds one contact's identity and reach details as plain strings, read and written only through
 * paired getters and setters with no checks or conversion.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * Every field starts as null, so each getter returns null until its matching setter runs.
 */
public class Contact {

    private String contactName; // 联系人名
    private String contactIdCard; // 联系人身份证号
    private String contacMobile; // 联系人手机号
    private String contacCardType; // 联系人证件类型
    private String contactMedicareCard; // 联系人医保卡号

    /**
     * Card type and ID number are set separately, so nothing keeps them consistent.
     */
    public String getContacCardType() {
        return contacCardType;
    }

    public String getContacMobile() {
        return contacMobile;
    }

    public String getContactIdCard() {
        return contactIdCard;
    }

    public String getContactMedicareCard() {
        return contactMedicareCard;
    }

    public String getContactName() {
        return contactName;
    }

    /**
     * Each setter stores the value as passed, null or empty included; the last call wins.
     */
    public void setContacCardType(String contacCardType) {
        this.contacCardType = contacCardType;
    }

    public void setContacMobile(String contacMobile) {
        this.contacMobile = contacMobile;
    }

    public void setContactIdCard(String contactIdCard) {
        this.contactIdCard = contactIdCard;
    }

    public void setContactMedicareCard(String contactMedicareCard) {
        this.contactMedicareCard = contactMedicareCard;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }
}
