/*
 * Read-only order record: the person's name, age, tel, id, address, card and gender, a nested
 * VaccineBean and OrgBean, date and time, ids, organ and vac names, a twoCancerDesc text, creation
 * time and a status code. No setters or constructor exist, so every field keeps its Java default
 * unless written reflectively.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class OrderInfoBean implements Serializable {
    private String vacUserName;
    private String vacUserAge;
    private String vacUserTel;
    /**
     * Nested entities may be null, so callers must check getVacVaccineEntity and getOrgnEntity
     * before use.
     */
    private VaccineBean vacVaccineEntity;
    private OrgBean orgnEntity;
    /**
     * date and createTime are longs while time is a string; nothing here converts between them.
     */
    private long date;
    private String time;
    private String id;
    private String sysId;
    private String healthNo;
    private String organName;
    private String vacName;
    private String twoCancerDesc;
    private long createTime;
    /**
     * status reads 0 when never written.
     */
    private int status;
    private String vacUserId;
    private String organId;
    private String vacUserAddr;
    private String vacUserCard;
    private String vacUserGender;

    public String getVacUserName() {
        return vacUserName;
    }

    public String getVacUserAge() {
        return vacUserAge;
    }

    public String getVacUserTel() {
        return vacUserTel;
    }

    public VaccineBean getVacVaccineEntity() {
        return vacVaccineEntity;
    }

    public OrgBean getOrgnEntity() {
        return orgnEntity;
    }

    public long getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getId() {
        return id;
    }

    public String getSysId() {
        return sysId;
    }

    public String getHealthNo() {
        return healthNo;
    }

    public String getOrganName() {
        return organName;
    }

    public String getVacName() {
        return vacName;
    }

    public String getTwoCancerDesc() {
        return twoCancerDesc;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getStatus() {
        return status;
    }

    public String getVacUserId() {
        return vacUserId;
    }

    public String getOrganId() {
        return organId;
    }

    public String getVacUserAddr() {
        return vacUserAddr;
    }

    public String getVacUserCard() {
        return vacUserCard;
    }

    public String getVacUserGender() {
        return vacUserGender;
    }
}
