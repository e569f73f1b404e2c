/*
 * Holds five strings together, a client id, a time, a nonce, a scope and a signature; the class
 * stores whatever it is given and computes or checks none of them.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be written with Java object streams; every field is
 * a String, which is itself serializable.
 */
public class Authorization implements Serializable {
    private String clientId;
    private String curTime; //当前日期
    private String nonce; // 动态码
    private String scope;
    private String signature;

    public String getClientId() {
        return clientId;
    }

    public String getCurTime() {
        return curTime;
    }

    public String getNonce() {
        return nonce;
    }

    public String getScope() {
        return scope;
    }

    public String getSignature() {
        return signature;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
