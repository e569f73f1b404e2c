/*
 * Mutable record for a user's avatar, IM identifier, names, sex and online flag. Only getName
 * replaces null with an empty string.
 */
package com.netease.nim.uikit.business.vo;

public class VipUserBean {
    private String headerImg;
    private String imId;
    private boolean isOnline;
    private String name;
    private String nickName;
    private String sex;

    public String getHeaderImg() {
        return headerImg;
    }

    public String getImId() {
        return imId;
    }

    /**
     * Turns null into "" so callers can show it without a check; nickName, by contrast, can still
     * be null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSex() {
        // Sex is held as a String here, while ListDoctorsBean stores it as an int.
        return sex;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
