/*
 * Write-only barCode and token pair, each null until its setter is called.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class TVCommitLoginBean implements Serializable {
    private String barCode;
    private String token;

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
