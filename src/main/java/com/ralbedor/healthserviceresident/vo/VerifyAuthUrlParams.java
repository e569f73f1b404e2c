/*
 * Write-only request of authCode, certId, certType and name; each setter stores its string
 * unchanged, with no checks, and unset fields stay null.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class VerifyAuthUrlParams implements Serializable {
    private String authCode;
    private String certId;
    private String certType;
    private String name;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setCertType(String certType) {
        this.certType = certType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
