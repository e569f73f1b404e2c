/*
 * Request body for changing the mobile number: the current number, the new one and a captcha. It
 * has only setters, so its fields are read only by serialization.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ChangeMobileData implements Serializable {
    private String mobile;
    private String newMobile;
    private String captcha;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }
}
