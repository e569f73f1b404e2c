/*
 * Checks mobile numbers and passwords against precompiled regular expressions; null always fails.
 */
package com.ralbedor.healthserviceresident.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {
    /**
     * Eleven digits: the first is 1 and the second is 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The two lookaheads require at least one digit and one ASCII letter, and no other characters
     * are allowed. "abc123" passes; "123456" and "abc_123" fail.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*\\d)(?=.*[A-Za-z])[A-Za-z\\d]{6,16}$");

    /** 11 位大陆手机号 */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** 密码：6-16 位，由数字和字母组成（两者都要有） */
    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** 注册、修改时设置的密码，规则同 isPassword */
    public static boolean isRegisterPassword(String password) {
        return isPassword(password);
    }
}
