/*
 * Write-only lookup payload of orderId, sysId and healthNo; with no getters, its values leave the
 * object only through reflection or serialization.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class GetOrderParam implements Serializable {
    private String orderId;
    private String sysId;
    private String healthNo;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSysId(String sysId) {
        this.sysId = sysId;
    }

    public void setHealthNo(String healthNo) {
        this.healthNo = healthNo;
    }
}
