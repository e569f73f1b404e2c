/*
 * Read-only authSN and operator strings, null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class VerifyAuthUrlBean implements Serializable {
    private String authSN;
    private String operator;

    public String getAuthSN() {
        return authSN;
    }

    public String getOperator() {
        return operator;
    }
}
