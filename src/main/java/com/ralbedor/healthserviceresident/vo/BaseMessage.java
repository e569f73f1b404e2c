/*
 * Generic message with a type string and a payload whose type T the caller chooses.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 带参数的消息
 */
public class BaseMessage<T> {
    private String type;
    private T params;

    public String getType() {
        return type;
    }

    public T getParams() {
        return params;
    }
}
