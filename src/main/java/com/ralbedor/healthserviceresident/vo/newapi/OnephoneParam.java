/*
 * Holds six strings, including a token and two expiry values, and prints all of them in toString.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

public class OnephoneParam {

    private String authType;
    private String operatorType;
    private String osType;
    /**
     * scripExpiresIn and tokenExpiresIn are strings, so any numeric use needs parsing by the
     * caller.
     */
    private String scripExpiresIn;
    private String token;
    private String tokenExpiresIn;

    public String getAuthType() {
        return authType;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public String getOsType() {
        return osType;
    }

    public String getScripExpiresIn() {
        return scripExpiresIn;
    }

    public String getToken() {
        return token;
    }

    public String getTokenExpiresIn() {
        return tokenExpiresIn;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setScripExpiresIn(String scripExpiresIn) {
        this.scripExpiresIn = scripExpiresIn;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenExpiresIn(String tokenExpiresIn) {
        this.tokenExpiresIn = tokenExpiresIn;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, wrapping each value in single quotes; a null
        // field prints as the four letters null inside the quotes, for example token='null'. The
        // token appears in full in the result.
        return "OnephoneParam{" +
                "authType='" + authType + '\'' +
                ", operatorType='" + operatorType + '\'' +
                ", osType='" + osType + '\'' +
                ", scripExpiresIn='" + scripExpiresIn + '\'' +
                ", token='" + token + '\'' +
                ", tokenExpiresIn='" + tokenExpiresIn + '\'' +
                '}';
    }
}
