/*
 * Pairs a service group with its doctors, both read-only and filled by deserialization, plus three
 * fields that are set locally. sortLetter drives DoctorTeamPinyinComparator and must be set before
 * sorting. showLetter and showArrow are plain flags, and showArrow has only a setter.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

/**
 * 签约的医生团队：服务组和组内医生
 */
public class DoctorTeam implements Serializable {
    private ServiceGroupBean serviceGroup;
    private List<DoctorsBean> doctors;

    public ServiceGroupBean getServiceGroup() {
        return serviceGroup;
    }

    public List<DoctorsBean> getDoctors() {
        return doctors;
    }
    private boolean showLetter;
    private String sortLetter;
    private boolean showArrow;

    public boolean isShowLetter() {
        return showLetter;
    }

    public void setShowLetter(boolean showLetter) {
        this.showLetter = showLetter;
    }

    public String getSortLetter() {
        return sortLetter;
    }

    public void setSortLetter(String sortLetter) {
        this.sortLetter = sortLetter;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
