/*
 * Stand-in (stubs/): small replacement for the okhttputil library's key holder. The two AES keys
 * are settings: system properties "okhttputil.aeskey" and "okhttputil.defaultaeskey", with
 * development defaults; the server hands a per-session key (RstData.appKey) after login.
 */
package com.hacker.okhttputil;

public class ContantsParams {
    /** 会话密钥：登录后由服务器下发 */
    public static String AESKEY = System.getProperty("okhttputil.aeskey", "hsr-dev-session1");
    /** 默认密钥：登录、验证码、版本、启动图等请求 */
    public static String DEFAULTAESKEY = System.getProperty("okhttputil.defaultaeskey", "hsr-dev-default1");
}
