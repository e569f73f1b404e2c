/*
 * Keeps the API settings as public static fields shared across the process; appId and access start
 * as null, and their getters throw a checked Exception until a caller has assigned them.
 */
package app.api;

public class ApiConfig {
    public static String appId = null;
    public static String secret = null;
    public static String access = null;
    public static String baseUrl = null;
    public static String version = null;

    public static Boolean debugEnabled = false;

    public static String getAppId() throws Exception {
        if (null == appId) {
            // 这里是使用者初始化错误
            throw new Exception("appId为空");
        }
        return appId;
    }

    public static String getAccess() throws Exception {
        if (null == access) {
            // 这里是使用者初始化错误
            throw new Exception("access为空");
        }
        return access;
    }
}
