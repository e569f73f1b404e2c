/*
 * Write-only order payload: business, check type, free-check value, start and end, sysId,
 * health_no, address, the person's name, idcard and tel, the organ and its code, and an order
 * date. It has setters but no getters, so its values leave the object only through reflection or
 * serialization.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class MchisOrderInfo implements Serializable {
    private String orderBussiness;
    private String checkType;
    /**
     * freeCheck is a string, not a boolean, and is stored exactly as passed.
     */
    private String freeCheck;
    /**
     * orderStart, orderEnd and orderDate are unparsed strings; no format or ordering is checked.
     */
    private String orderStart;
    private String orderEnd;
    private String sysId;
    /**
     * health_no keeps its underscore, unlike healthNo in GetOrderParam, so mapping by field name
     * treats the two as different keys.
     */
    private String health_no;
    private String address;

    public void setOrderBussiness(String orderBussiness) {
        this.orderBussiness = orderBussiness;
    }

    public void setCheckType(String checkType) {
        this.checkType = checkType;
    }

    public void setFreeCheck(String freeCheck) {
        this.freeCheck = freeCheck;
    }

    public void setOrderStart(String orderStart) {
        this.orderStart = orderStart;
    }

    public void setOrderEnd(String orderEnd) {
        this.orderEnd = orderEnd;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setHealth_no(String health_no) {
        this.health_no = health_no;
    }

    public void setAddress(String address) {
        this.address = address;
    }
    private String name;
    private String idcard;
    private String tel;
    private String organ;
    private String organCode;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public void setOrganCode(String organCode) {
        this.organCode = organCode;
    }
    private String orderDate;

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }
}
