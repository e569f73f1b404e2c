/*
 * Holds a reply's code, message and data. Only a code of exactly 200 counts as OK, and there are
 * no setters here.
 */
package com.ralbedor.healthserviceresident.http;

/**
 * 新接口的返回体：{"code", "message", "data"}，code 为 200 表示成功
 */
public class ResponseNewEntity<T> {
    private int code;
    private String message;
    private T data;

    public boolean isOK() {
        return code == 200;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
