/*
 * Write-only pair of a CRSet string and a deviceId, each null until its setter runs.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class SendOrderBean implements Serializable {
    private String CRSet;
    private String deviceId;

    public void setCRSet(String CRSet) {
        this.CRSet = CRSet;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
