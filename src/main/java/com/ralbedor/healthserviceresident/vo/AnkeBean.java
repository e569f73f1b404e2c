/*
 * Read-only holder for the person in an alarm request, filled by deserialization. Every value is a
 * string, age included.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

/**
 * 一键报警的求助人信息
 */
public class AnkeBean implements Serializable {
    private String ak;
    private String alarmaddress;
    private String alatitude;
    private String idcardnum;
    private String name;
    private String sex;
    private String telephone;
    private String age;

    public String getAk() {
        return ak;
    }

    public String getAlarmaddress() {
        return alarmaddress;
    }

    public String getAlatitude() {
        return alatitude;
    }

    public String getIdcardnum() {
        return idcardnum;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAge() {
        return age;
    }

    @Override
    public String toString() {
        // Prints only name, telephone and alarm address; ak, alatitude, idcardnum, sex and age
        // never appear in the output.
        return "AnkeBean{name=" + name + ", telephone=" + telephone + ", alarmaddress=" + alarmaddress + "}";
    }
}
