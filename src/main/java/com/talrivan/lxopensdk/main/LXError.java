package com.talrivan.lxopensdk.main;

/**
 * 错误类型
 */
public class LXError {
    /**
     * 需要更新
     */
    public static final int ERROR_NEED_UPDATE = 1;

    /**
     * 证书异常
     */
    public static final int ERROR_CERT = 2;

    /**
     * 初始化失败
     */
    public static final int ERROR_INIT_FAILED = 3;
}
