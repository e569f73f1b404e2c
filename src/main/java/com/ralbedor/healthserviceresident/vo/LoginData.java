/*
 * Write-only login request of userName, mobile and captcha, each set separately and left null if
 * never set.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 验证码登录请求
 */
public class LoginData {
    private String userName;
    private String mobile;
    private String captcha;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
