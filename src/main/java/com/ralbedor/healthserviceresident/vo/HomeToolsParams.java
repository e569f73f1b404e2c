/*
 * Write-only request holding os, model, version and screen height and width; the dimensions are
 * strings, so callers convert numbers before setting them.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 首页快捷菜单请求：系统、屏幕和版本
 */
public class HomeToolsParams {
    private String os;
    private String height;
    private String width;
    private String model;
    private String version;

    public void setOs(String os) {
        this.os = os;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
