/*
 * Read-only login result holding uid, token, userSysToken, accid, acctoken and appKey; with no
 * setters or constructor, every value comes from outside and stays null otherwise.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 登录返回：业务令牌、云信帐号和会话密钥
 */
public class RstData {
    private String uid;
    private String token;
    private String userSysToken;
    private String accid;
    private String acctoken;
    private String appKey;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getUserSysToken() {
        return userSysToken;
    }

    public String getAccid() {
        return accid;
    }

    public String getAcctoken() {
        return acctoken;
    }

    public String getAppKey() {
        return appKey;
    }
}
