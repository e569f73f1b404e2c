/*
 * Write-only start image request made of the app version, the image URL currently shown, screen
 * dpi and resolution, and system name, all strings set one by one.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 启动页图片请求
 */
public class GetStartImageBean {
    private String appVer;
    private String currentImgUrl;
    private String dpi;
    private String resolution;
    private String sysName;

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setCurrentImgUrl(String currentImgUrl) {
        this.currentImgUrl = currentImgUrl;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }
}
