/*
 * Holds one hospital or branch record for appointment booking: identity codes, level and grade,
 * location, descriptive texts, booking limits and payment types. All of it is exposed through
 * getters and setters, and the class is Serializable so an instance can be passed whole. Several
 * string getters replace a null field with a default when it is read and store that default, so
 * after the first get the field itself is no longer null. hospitalGrade builds one display label
 * by combining orgLevel with the label that getOrgGradeStr gives for orgGrade. The two values are
 * set independently, so the label reflects both only once both setters have run.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;

/**
 * 浪潮健康机构医院部分
 */

public class HospitalLHJKBean implements Serializable {
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 院区代码
     */
    private String branchCode;
    /**
     * 机构等级
     */
    private Integer orgLevel;
    /**
     * 机构级别
     */
    private Integer orgGrade;
    /**
     * 省
     */
    private String provinceCode;
    /**
     * 机构所在市
     */
    private String cityCode;
    /**
     * 机构所在地区
     */
    private String areaCode;
    /**
     * 机构地址
     */
    private String orgAddress;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * 机构简介
     */
    private String introduction;
    /**
     * 机构网址
     */
    private String orgUrl;
    /**
     * 预约须知
     */
    private String reserveNote;
    /**
     * 机构交通
     */
    private String orgTraffic;
    /**
     * 特色与服务
     */
    private String feature;
    /**
     * 出诊信息
     */
    private String ticketDetial;
    /**
     * 是否支持提前预约，值为天
     */
    private int appointDays;
    /**
     * 当天号源是否可约
     */
    private int canAppointToday;
    /**
     * 友医服务可预约多少天
     */
    private int doctorAppointDays;
    /**
     * 顺序
     */
    private int showOrder;
    /**
     * 跳转地址
     */
    private String h5Url;

    /**
     * 支持的支付方式
     */
    private String payTypes;

    /**
     * Organisation code with no default applied, so unlike orgName its getter can return null.
     */
    private String unifiedOrgCode;

    /**
     * One of two setOrgGrade overloads; this one accepts null, and a null grade makes
     * getOrgGradeStr return an empty suffix.
     */
    public void setOrgGrade(Integer orgGrade) {
        this.orgGrade = orgGrade;
    }

    /**
     * Returned exactly as stored, so it may be null.
     */
    private String branchName;

    /**
     * Kept as a string; its getter turns null into "0".
     */
    private String isReservation;

    private String accessType;

    /**
     * Replaces a null value with "" and stores it in the field, so callers can concatenate or
     * compare without a null check.
     */
    public String getPayTypes() {
        if (payTypes == null) {
            payTypes = "";
        }
        return payTypes;
    }

    public void setPayTypes(String payTypes) {
        this.payTypes = payTypes;
    }

    public String getUnifiedOrgCode() {
        return unifiedOrgCode;
    }

    public void setUnifiedOrgCode(String unifiedOrgCode) {
        this.unifiedOrgCode = unifiedOrgCode;
    }

    /**
     * Same null-to-empty replacement as getPayTypes, written back to the field.
     */
    public String getOrgName() {
        if (orgName == null) {
            orgName = "";
        }
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public Integer getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(Integer orgLevel) {
        this.orgLevel = orgLevel;
    }

    public Integer getOrgGrade() {
        return orgGrade;
    }


    /**
     * Maps the argument, not the field, to a grade label: 0 to 3 each have a label, while null and
     * any other value, such as 4 or -1, give an empty string. hospitalGrade passes getOrgGrade()
     * here.
     */
    public String getOrgGradeStr(Integer grade) {
        String result = "";
        if (grade == null) {
            result = "";
        } else if (grade == 0) {
            result = "特等";
        } else if (grade == 1) {
            result = "甲等";
        } else if (grade == 2) {
            result = "乙等";
        } else if (grade == 3) {
            result = "丙等";
        }
        return result;
    }


    /**
     * Builds the label from orgLevel. Null gives "". Level 0 gives the community health centre
     * label and ignores the grade. Levels 1 to 3 give the level prefix followed by
     * getOrgGradeStr(orgGrade). Any other level gives "未评级". Example: level 3 with grade 1 gives
     * "三级甲等", and level 2 with a null grade gives just "二级".
     */
    public String hospitalGrade() {
        String result = "";
        if (getOrgLevel() != null) {
            switch (getOrgLevel()) {
                case 0:
                    result = "社区卫生服务中心";
                    break;
                case 1:
                    result = "一级" + getOrgGradeStr(getOrgGrade());
                    break;
                case 2:
                    result = "二级" + getOrgGradeStr(getOrgGrade());
                    break;
                case 3:
                    result = "三级" + getOrgGradeStr(getOrgGrade());
                    break;
                default:
                    result = "未评级";
                    break;
            }
        }

        return result;
    }

    /**
     * int overload of the setter; the value is autoboxed into the Integer field, so this overload
     * can never set null.
     */
    public void setOrgGrade(int orgGrade) {
        this.orgGrade = orgGrade;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getOrgAddress() {
        if (orgAddress == null) {
            orgAddress = "";
        }
        return orgAddress;
    }

    public void setOrgAddress(String orgAddress) {
        this.orgAddress = orgAddress;
    }

    /**
     * The field is a primitive double, so it reads 0.0 when never set; an unset coordinate cannot
     * be told apart from zero.
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getOrgUrl() {
        return orgUrl;
    }

    public void setOrgUrl(String orgUrl) {
        this.orgUrl = orgUrl;
    }

    /**
     * Null is replaced by "" and stored, like getOrgName.
     */
    public String getReserveNote() {
        if (reserveNote == null) {
            reserveNote = "";
        }
        return reserveNote;
    }

    public void setReserveNote(String reserveNote) {
        this.reserveNote = reserveNote;
    }

    public String getOrgTraffic() {
        return orgTraffic;
    }

    public void setOrgTraffic(String orgTraffic) {
        this.orgTraffic = orgTraffic;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getTicketDetial() {
        return ticketDetial;
    }

    public void setTicketDetial(String ticketDetial) {
        this.ticketDetial = ticketDetial;
    }

    /**
     * Reads 0 when never set, because the field is a primitive int.
     */
    public int getAppointDays() {
        return appointDays;
    }

    public void setAppointDays(int appointDays) {
        this.appointDays = appointDays;
    }

    public int getCanAppointToday() {
        return canAppointToday;
    }

    public void setCanAppointToday(int canAppointToday) {
        this.canAppointToday = canAppointToday;
    }

    public int getDoctorAppointDays() {
        return doctorAppointDays;
    }

    public void setDoctorAppointDays(int doctorAppointDays) {
        this.doctorAppointDays = doctorAppointDays;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * Defaults a null flag to "0" and stores it, so an unset record reads the same as one
     * explicitly set to "0".
     */
    public String getIsReservation() {
        if(isReservation==null){
            isReservation="0";
        }
        return isReservation;
    }

    public void setIsReservation(String isReservation) {
        this.isReservation = isReservation;
    }

    /**
     * Null is replaced by "" and stored in the field.
     */
    public String getAccessType() {
        if(accessType==null){
            accessType="";
        }
        return accessType;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
