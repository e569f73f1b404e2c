package com.ralbedor.healthserviceresident.utils;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class Validator {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** 11 位大陆手机号 */
    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
