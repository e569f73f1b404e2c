/*
 * Holds two mobile and code pairs, one prefixed new, together with a user id, each field set and
 * read directly with no checks.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

public class ChangeMobile {
    /**
     * newCode and newMobile sit beside code and mobile; nothing here compares the pairs or ties a
     * code to its number.
     */
    private String newCode;
    private String newMobile;
    private String code;
    private String mobile;
    /**
     * userId is a boxed Long, so it reads null when unset instead of 0.
     */
    private Long userId;

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNewCode() {
        return newCode;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewCode(String newCode) {
        this.newCode = newCode;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
