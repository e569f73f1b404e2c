/*
 * Holds one process-wide login flag that starts false and can be written by any class.
 */
package com.ralbedor.healthserviceresident.comm;

/**
 * 全局状态：是否已登录
 */
public class AgreementConstants {
    public static boolean loggedIn = false;
}
