/*
 * Read-only type and text pair, filled only by deserialization since it has no setters.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 云信自定义通知的正文：类型和文字
 */
public class CustMessage {
    private String type;
    private String text;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
