package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class UserRegisteParams implements Serializable {
    private String sjhm;
    private String xm;
    private String zjhm;
    private String zjlxdm;
    private String xbdm;
    private String czlxdm;

    public void setSjhm(String sjhm) {
        this.sjhm = sjhm;
    }

    public void setXm(String xm) {
        this.xm = xm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }

    public void setZjlxdm(String zjlxdm) {
        this.zjlxdm = zjlxdm;
    }

    public void setXbdm(String xbdm) {
        this.xbdm = xbdm;
    }

    public void setCzlxdm(String czlxdm) {
        this.czlxdm = czlxdm;
    }
}
