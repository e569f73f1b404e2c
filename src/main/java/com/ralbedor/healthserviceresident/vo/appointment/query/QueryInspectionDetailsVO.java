/*
 * Holds one inspection detail row as a list of String fields with plain getters and setters. The
 * result-related values jyjgsz, jyjgdx, jyjgdm, jyjldw, ckz, jyjglx and jyjgjr are each kept apart
 * as text. No method parses, compares or derives anything from them.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

/**
 * Like QueryExaminationReportsVO, this class has no annotations and is not Serializable, so
 * name-based mappers bind each field by its Java name. The implicit constructor leaves every field
 * null.
 */
public class QueryInspectionDetailsVO {
    /**
     * 医疗机构_代码
     */
    private String yljgdm;
    /**
     * 检验报告单（号）_号
     */
    private String bgdh;

    /**
     * 记录行更新标志
     */
    private String xgbz;

    /**
     * 检验项目_代码
     */
    private String jyxmdm;
    /**
     * 检验项目_编志
     */
    private String jyxmdmBz;
    /**
     * 医疗机构_名称
     */
    private String yljgmc;
/**
 * 检验申请单（号）_号
 */
    private String sqdh;
    /**
     * 检验方法
     */
    private String jyff;
    /**
     * 参考值
     */
    private String ckz;

    /**
     * 结果单位
     */
    private String jyjldw;
    /**
     * 结果类型
     */
    private String jyjglx;
    /**
     * 结果数值
     */
    private String jyjgsz;
    /**
     * 结果定性
     */
    private String jyjgdx;

    /**
     * 结果代码
     */
    private String jyjgdm;

/**
 * 项目名称
 */
    private String jyxmmc;

    /**
     * 项目名称_编志
     */
    private String jyxmmcBz;
    /**
     * 检验结果
     */
    private String jyjgjr;
    private String mj;

    /**同步日期*/
    private String tbrq;

    public String getYljgdm() {
        return yljgdm;
    }

    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }

    public String getBgdh() {
        return bgdh;
    }

    /**
     * bgdh shares its name and type with QueryInspectionDetailsParam.bgdh, so a row's value can be
     * compared with the request value by String.equals.
     */
    public void setBgdh(String bgdh) {
        this.bgdh = bgdh;
    }

    public String getXgbz() {
        return xgbz;
    }

    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }

    public String getJyxmdm() {
        return jyxmdm;
    }

    public void setJyxmdm(String jyxmdm) {
        this.jyxmdm = jyxmdm;
    }

    public String getJyxmdmBz() {
        return jyxmdmBz;
    }

    /**
     * jyxmdmBz and jyxmmcBz are stored apart from jyxmdm and jyxmmc, so setting one never changes
     * its partner.
     */
    public void setJyxmdmBz(String jyxmdmBz) {
        this.jyxmdmBz = jyxmdmBz;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    public String getSqdh() {
        return sqdh;
    }

    public void setSqdh(String sqdh) {
        this.sqdh = sqdh;
    }

    public String getJyff() {
        return jyff;
    }

    public void setJyff(String jyff) {
        this.jyff = jyff;
    }

    public String getCkz() {
        return ckz;
    }

    public void setCkz(String ckz) {
        this.ckz = ckz;
    }

    public String getJyjldw() {
        return jyjldw;
    }

    public void setJyjldw(String jyjldw) {
        this.jyjldw = jyjldw;
    }

    public String getJyjglx() {
        return jyjglx;
    }

    public void setJyjglx(String jyjglx) {
        this.jyjglx = jyjglx;
    }

    public String getJyjgsz() {
        return jyjgsz;
    }

    /**
     * jyjgsz is text, so a value like "5.10" keeps its trailing zero and no number parsing can
     * fail here. Any numeric comparison with ckz needs both values parsed outside this class.
     */
    public void setJyjgsz(String jyjgsz) {
        this.jyjgsz = jyjgsz;
    }

    public String getJyjgdx() {
        return jyjgdx;
    }

    public void setJyjgdx(String jyjgdx) {
        this.jyjgdx = jyjgdx;
    }

    public String getJyjgdm() {
        return jyjgdm;
    }

    public void setJyjgdm(String jyjgdm) {
        this.jyjgdm = jyjgdm;
    }

    public String getJyxmmc() {
        return jyxmmc;
    }

    public void setJyxmmc(String jyxmmc) {
        this.jyxmmc = jyxmmc;
    }

    public String getJyxmmcBz() {
        return jyxmmcBz;
    }

    public void setJyxmmcBz(String jyxmmcBz) {
        this.jyxmmcBz = jyxmmcBz;
    }

    public String getJyjgjr() {
        return jyjgjr;
    }

    public void setJyjgjr(String jyjgjr) {
        this.jyjgjr = jyjgjr;
    }

    public String getMj() {
        return mj;
    }

    /**
     * mj has no Javadoc and is a plain String, with the same name as the field in
     * QueryExaminationReportsVO.
     */
    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getTbrq() {
        return tbrq;
    }

    /**
     * tbrq is a String with no date parsing, and it is the last field.
     */
    public void setTbrq(String tbrq) {
        this.tbrq = tbrq;
    }
}
