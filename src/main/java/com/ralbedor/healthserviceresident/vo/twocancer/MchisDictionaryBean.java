/*
 * Holds the code lists that a JSON dictionary response is mapped onto with Gson. Each
 * @SerializedName key becomes one list of code/name pairs, exposed through plain getters and
 * setters. A key that is missing from the JSON leaves its list null, so callers must null-check
 * before iterating.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


/**
 * Gson matches each field by the string in its annotation, not by the field name. Fields can be
 * renamed freely, but each annotation value must match the response key exactly, including case.
 */
public class MchisDictionaryBean implements Serializable {


    /**
     * 字典数据
     */

    @SerializedName("HJBZDMBs")
    private List<CodeAndNameBean> hJBZDMBs;
    @SerializedName("HKLBDMBs")
    private List<CodeAndNameBean> hKLBDMBs;
    @SerializedName("LAJBXXJYZTs")
    private List<CodeAndNameBean> lAJBXXJYZTs;
    @SerializedName("SFZJLBDMBs")
    private List<CodeAndNameBean> sFZJLBDMBs;
    @SerializedName("WHCDDMBs")
    private List<CodeAndNameBean> wHCDDMBs;
    @SerializedName("ZYFLDMBs")
    private List<CodeAndNameBean> zYFLDMBs;
    @SerializedName("MZFLDMBs")
    private List<CodeAndNameBean> mZFLDMBs;
    @SerializedName("GJDMBs")
    private List<CodeAndNameBean> gJDMBs;
    @SerializedName("YLBXLBDMBs")
    private List<CodeAndNameBean> yLBXLBDMBs;
    @SerializedName("LAYYYWDMBs")
    private List<CodeAndNameBean> lAYYYWDMBs;
    /**
     * This key is mixed case, unlike the others. Because Gson's key matching is case-sensitive, a
     * response sending "menstrual" would leave this list null.
     */
    @SerializedName("Menstrual")
    private List<CodeAndNameBean> menstrual;

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<CodeAndNameBean> gethJBZDMBs() {
        return hJBZDMBs;
    }

    public void sethJBZDMBs(List<CodeAndNameBean> hJBZDMBs) {
        this.hJBZDMBs = hJBZDMBs;
    }

    public List<CodeAndNameBean> gethKLBDMBs() {
        return hKLBDMBs;
    }

    public void sethKLBDMBs(List<CodeAndNameBean> hKLBDMBs) {
        this.hKLBDMBs = hKLBDMBs;
    }

    public List<CodeAndNameBean> getlAJBXXJYZTs() {
        return lAJBXXJYZTs;
    }

    public void setlAJBXXJYZTs(List<CodeAndNameBean> lAJBXXJYZTs) {
        this.lAJBXXJYZTs = lAJBXXJYZTs;
    }

    public List<CodeAndNameBean> getsFZJLBDMBs() {
        return sFZJLBDMBs;
    }

    public void setsFZJLBDMBs(List<CodeAndNameBean> sFZJLBDMBs) {
        this.sFZJLBDMBs = sFZJLBDMBs;
    }

    public List<CodeAndNameBean> getwHCDDMBs() {
        return wHCDDMBs;
    }

    public void setwHCDDMBs(List<CodeAndNameBean> wHCDDMBs) {
        this.wHCDDMBs = wHCDDMBs;
    }

    public List<CodeAndNameBean> getzYFLDMBs() {
        return zYFLDMBs;
    }

    public void setzYFLDMBs(List<CodeAndNameBean> zYFLDMBs) {
        this.zYFLDMBs = zYFLDMBs;
    }

    public List<CodeAndNameBean> getmZFLDMBs() {
        return mZFLDMBs;
    }

    public void setmZFLDMBs(List<CodeAndNameBean> mZFLDMBs) {
        this.mZFLDMBs = mZFLDMBs;
    }

    public List<CodeAndNameBean> getgJDMBs() {
        return gJDMBs;
    }

    public void setgJDMBs(List<CodeAndNameBean> gJDMBs) {
        this.gJDMBs = gJDMBs;
    }

    public List<CodeAndNameBean> getyLBXLBDMBs() {
        return yLBXLBDMBs;
    }

    public void setyLBXLBDMBs(List<CodeAndNameBean> yLBXLBDMBs) {
        this.yLBXLBDMBs = yLBXLBDMBs;
    }

    public List<CodeAndNameBean> getlAYYYWDMBs() {
        return lAYYYWDMBs;
    }

    public void setlAYYYWDMBs(List<CodeAndNameBean> lAYYYWDMBs) {
        this.lAYYYWDMBs = lAYYYWDMBs;
    }

    public List<CodeAndNameBean> getMenstrual() {
        return menstrual;
    }

    public void setMenstrual(List<CodeAndNameBean> menstrual) {
        this.menstrual = menstrual;
    }

    /**
     * Static, so Gson can create it without an outer MchisDictionaryBean. Its fields carry no
     * annotation, so under Gson's default naming the JSON objects must use the keys "code" and
     * "name".
     */
    public static class CodeAndNameBean implements Serializable{

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
