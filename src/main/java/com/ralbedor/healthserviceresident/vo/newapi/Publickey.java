/*
 * Pairs a keyNo string with a publicKey string, both stored and returned as given without parsing
 * or validation.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

public class Publickey {
    private String keyNo;
    private String publicKey;

    public String getKeyNo() {
        return keyNo;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setKeyNo(String keyNo) {
        this.keyNo = keyNo;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }
}
