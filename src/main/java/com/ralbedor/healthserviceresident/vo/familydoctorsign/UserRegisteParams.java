/*
 * Registration request filled only through setters. It carries sjhm, xm, zjhm, zjlxdm, xbdm,
 * czlxdm, csrq and five residence levels, each as a matching ...mc and ...bm pair: jzdss, jzdds,
 * jzdxq, jzdjd and jzdjwc. Nothing links an mc to its bm, so a caller must set both from the same
 * source entry or they may disagree. Unset fields stay null.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class UserRegisteParams implements Serializable {
    private String sjhm;
    private String xm;
    private String zjhm;
    private String zjlxdm;
    private String xbdm;
    private String czlxdm;
    /**
     * Stored as text with no format check.
     */
    private String csrq;
    private String jzdssmc;
    /**
     * This bm, with jzddsbm and jzdxqbm, has a same-named getter in UserRegisteBean.DaGrJbxxDTO,
     * so a registered address can be compared or reused. The jd and jwc levels have no getter
     * there.
     */
    private String jzdssbm;
    private String jzddsmc;
    private String jzddsbm;
    private String jzdxqmc;
    private String jzdxqbm;
    private String jzdjdmc;
    private String jzdjdbm;
    private String jzdjwcmc;
    private String jzdjwcbm;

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

    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public void setJzdssmc(String jzdssmc) {
        this.jzdssmc = jzdssmc;
    }

    public void setJzdssbm(String jzdssbm) {
        this.jzdssbm = jzdssbm;
    }

    public void setJzddsmc(String jzddsmc) {
        this.jzddsmc = jzddsmc;
    }

    public void setJzddsbm(String jzddsbm) {
        this.jzddsbm = jzddsbm;
    }

    public void setJzdxqmc(String jzdxqmc) {
        this.jzdxqmc = jzdxqmc;
    }

    public void setJzdxqbm(String jzdxqbm) {
        this.jzdxqbm = jzdxqbm;
    }

    public void setJzdjdmc(String jzdjdmc) {
        this.jzdjdmc = jzdjdmc;
    }

    public void setJzdjdbm(String jzdjdbm) {
        this.jzdjdbm = jzdjdbm;
    }

    public void setJzdjwcmc(String jzdjwcmc) {
        this.jzdjwcmc = jzdjwcmc;
    }

    public void setJzdjwcbm(String jzdjwcbm) {
        this.jzdjwcbm = jzdjwcbm;
    }
}
