/*
 * Carries a registration's name, mobile number, code, password and privacy-agreement flag; it has
 * setters only and implements Serializable.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class RegisterData implements Serializable {
    private String name;
    private String mobile;
    private String code;
    private String password;
    /**
     * Stays 0 unless setAgreePrimacy is called.
     */
    private int agreePrimacy;

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAgreePrimacy(int agreePrimacy) {
        this.agreePrimacy = agreePrimacy;
    }
}
