/*
 * Carries nine string values, each stored and returned unchanged by a matching getter and setter;
 * nothing is validated, derived or defaulted, so every field reads null until it is set.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

public class AppInfo {

    private String app;
    private String c;
    private String did;
    private String h;
    private String m;
    private String os;
    private String osv;
    private String v;
    private String w;

    /**
     * Getters and setters map one to one onto fields by name, so under JavaBeans naming a
     * reflective mapper sees the properties app, c, did, h, m, os, osv, v and w.
     */
    public String getApp() {
        return app;
    }

    public String getC() {
        return c;
    }

    public String getDid() {
        return did;
    }

    public String getH() {
        return h;
    }

    public String getM() {
        return m;
    }

    public String getOs() {
        return os;
    }

    public String getOsv() {
        return osv;
    }

    public String getV() {
        return v;
    }

    public String getW() {
        return w;
    }

    public void setApp(String app) {
        this.app = app;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setM(String m) {
        this.m = m;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setW(String w) {
        this.w = w;
    }
}
