/*
 * Read-only hospital profile: intro link and text, name, cover image link, grade description and
 * address. With no setters or constructor, each getter returns null unless the fields are filled
 * from outside.
 */
package com.ralbedor.healthserviceresident.vo.appointment;

import java.io.Serializable;

public class HospitalBean implements Serializable {
    private String introUrl;
    private String intro;
    private String name;
    private String coverUrl;
    private String gradeDesc;
    private String address;

    public String getIntroUrl() {
        return introUrl;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getGradeDesc() {
        return gradeDesc;
    }

    public String getAddress() {
        return address;
    }
}
