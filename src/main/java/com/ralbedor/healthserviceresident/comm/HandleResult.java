/*
 * An immutable outcome of one operation: a success flag and a message, both fixed by the
 * constructor and only read afterwards.
 */
package com.ralbedor.healthserviceresident.comm;

/**
 * 一次处理的结果：是否成功，失败时的说明
 */
public class HandleResult {
    private final boolean success;
    private final String message;

    public HandleResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
