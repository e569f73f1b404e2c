/*
 * Holds userId as a boxed Long, so an unset id stays null rather than zero.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 切换到家庭成员的登录请求
 */
public class LoginDataById {
    private Long userId;
    private String captcha;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
