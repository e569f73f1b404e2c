package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class MchisOrderInfo implements Serializable {
    private String orderBussiness;
    private String checkType;
    private String freeCheck;
    private String orderStart;
    private String orderEnd;
    private String sysId;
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
}
