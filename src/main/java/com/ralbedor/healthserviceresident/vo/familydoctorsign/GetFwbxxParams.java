/*
 * Carries three String values as a Serializable bean with plain accessors; each reads null until
 * its setter is called, and nothing here checks or trims the values.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

/**
  * 核心接口->家庭医生服务包详细信息的请求参数
* */
public class GetFwbxxParams implements Serializable {

    private String grdaid;
    private String jgbm;
    private String tddm;

    public String getGrdaid() {
        return grdaid;
    }

    public void setGrdaid(String grdaid) {
        this.grdaid = grdaid;
    }

    public String getJgbm() {
        return jgbm;
    }

    public void setJgbm(String jgbm) {
        this.jgbm = jgbm;
    }

    public String getTddm() {
        return tddm;
    }

    public void setTddm(String tddm) {
        this.tddm = tddm;
    }
}
