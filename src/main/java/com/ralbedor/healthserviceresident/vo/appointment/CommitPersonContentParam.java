/*
 * Write-only request of code, operType and mobile strings, each set separately and null when its
 * setter is never called.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

public class CommitPersonContentParam implements Serializable {
    private String code;
    private String operType;
    private String mobile;

    public void setCode(String code) {
        this.code = code;
    }

    public void setOperType(String operType) {
        this.operType = operType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
