/*
 * Offers a single emptiness test for strings that may be null.
 */
package com.netease.nim.uikit.common.util.string;

/**
 * 字符串工具
 */
public class StringUtil {

    /** null 或长度为 0 */
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
