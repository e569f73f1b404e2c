/*
 * Holds nine String fields with getters and setters. Seven getters return the stored value as is,
 * possibly null. The getters for lyjhksrq and lyjhjsrq return an empty string in place of null, so
 * callers can display or concatenate those two without a null check.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

/**
 * 服务项的预约详细信息
 */
public class GetLYBean implements Serializable {

    private String fwxmc;
    private String fwms;
    private String lyjhksrq;
    private String lyjhjsrq;
    private String lyrq;
    private String lyysxm;
    private String lyjgmc;
    private String lytdmc;
    private String lyzt;

    public String getFwxmc() {
        return fwxmc;
    }

    public void setFwxmc(String fwxmc) {
        this.fwxmc = fwxmc;
    }

    public String getFwms() {
        return fwms;
    }

    public void setFwms(String fwms) {
        this.fwms = fwms;
    }

    public String getLyjhksrq() {
        // The substitution happens only on read: the field itself stays null, so serializing the
        // bean still writes null.
        if (lyjhksrq==null){
            return "";
        }
        return lyjhksrq;
    }

    public void setLyjhksrq(String lyjhksrq) {
        this.lyjhksrq = lyjhksrq;
    }

    public String getLyjhjsrq() {
        if (lyjhjsrq==null){
            return "";
        }
        return lyjhjsrq;
    }

    public void setLyjhjsrq(String lyjhjsrq) {
        this.lyjhjsrq = lyjhjsrq;
    }

    /**
     * Unlike the two guarded getters above, this one returns null when unset.
     */
    public String getLyrq() {
        return lyrq;
    }

    public void setLyrq(String lyrq) {
        this.lyrq = lyrq;
    }

    public String getLyysxm() {
        return lyysxm;
    }

    public void setLyysxm(String lyysxm) {
        this.lyysxm = lyysxm;
    }

    public String getLyjgmc() {
        return lyjgmc;
    }

    public void setLyjgmc(String lyjgmc) {
        this.lyjgmc = lyjgmc;
    }

    public String getLytdmc() {
        return lytdmc;
    }

    public void setLytdmc(String lytdmc) {
        this.lytdmc = lytdmc;
    }

    public String getLyzt() {
        return lyzt;
    }

    public void setLyzt(String lyzt) {
        this.lyzt = lyzt;
    }
}
