/*
 * Holds one report record as a long flat list of String fields, each with a plain getter and
 * setter and no other logic. Nothing here parses, validates or derives a value, and each getter
 * returns exactly what its setter or a mapper last stored. Many values come as a code field, a
 * name field and Bz counterparts for each, all filled independently, so the class never keeps such
 * a group consistent. Unset fields stay null.
 */
package com.ralbedor.healthserviceresident.vo.appointment.query;

/**
 * The class is not Serializable and carries no mapping annotations, unlike the request classes
 * beside it. Any name-based JSON or bean mapper therefore binds each field by its exact Java or
 * accessor name, and renaming either changes the key. The implicit no-argument constructor leaves
 * every field null.
 */
public class QueryExaminationReportsVO {
    /**
     * 医疗机构_代码
     */
    private String yljgdm;
    /**
     * 检查报告单（号）_号
     */
    private String jcbgdh;
    /**
     * 记录行更新标志
     */
    private String xgbz;
    /**
     * 医疗机构_名称
     */
    private String yljgmc;
    /**
     * 检查申请单（号）_号
     */
    private String jcsqdh;
    /**
     * 个人标识类型
     */
    private String grbslx;
    /**
     * 个人编号
     */
    private String grbsh;
    /**
     * 就诊流水号
     */
    private String jzlsh;
    /**
     * 是否在院标志
     */
    private String sfzy;
    /**
     * 病案_号
     */
    private String bah;
    /**
     * 患者_姓名
     */
    private String hzxm;
    /**
     * 性别_代码
     */
    private String xbdm;
    /**
     * 性别_名称
     */
    private String xbmc;

    /**
     * 出生日期
     */
    private String csrq;
    /**
     * 报告日期
     */
    private String bgrq;
    /**
     * 报告人员ID
     */
    private String bgysgh;
    /**
     * 报告人员_姓名
     */
    private String bgysxm;
    /**
     * 检查日期
     */
    private String jcrq;
    /**
     * 检查设备（编码）
     */
    private String jcsbdm;
    /**
     * 检查设备（名称）
     */
    private String jcsbmc;
    /**
     * 检查设备（编码）_别志（对照）
     */
    private String jcsbdmBz;
    /**
     * 检查设备（名称）_别志（对照）
     */
    private String jcsbmcBz;
    /**
     * 检查项目类型_代码
     */
    private String jcxmlxdm;
    /**
     * 检查项目类型_名称
     */
    private String jcxmlxmc;
    /**
     * 检查项目类型（代码）_别志（对照）
     */
    private String jcxmlxdmBz;
    /**
     * 检查项目类型（名称）_别志（对照）
     */
    private String jcxmlxmcBz;
    /**
     * 检查项目_代码
     */
    private String jcxmdm;
    /**
     * 检查项目_名称
     */
    private String jcxmmc;
    /**
     * 检查项目（代码）_别志（对照）
     */
    private String jcxmdmBz;
    /**
     * 检查项目（名称）_别志（对照）
     */
    private String jcxmmcBz;
    /**
     * 检查科室（代码）
     */
    private String jcksdm;
    /**
     * 检查科室（名称）
     */
    private String jcksmc;
    /**
     * 检查科室（代码）_别志（对照）
     */
    private String jcksdmBz;


    /**
     * 检查科室（名称）_别志（对照）
     */
    private String jcksmcBz;
    /**
     * 检查医生_工号
     */
    private String jcysgh;
    /**
     * 检查医生_姓名
     */
    private String jcysxm;
    /**
     * 检查部位_代码
     */
    private String jcbwdm;
    /**
     * 检查部位_名称
     */
    private String jcbwmc;
    /**
     * 检查方式_代码
     */
    private String jcfsdm;
    /**
     * 检查方式_名称
     */
    private String jcfsmc;
    /**
     * 检查报告_状态代码
     */
    private String jcbgztdm;
    /**
     * 检查报告_状态名称
     */
    private String jcbgztmc;
    /**
     * 检查描述
     */
    private String jcms;
    /**
     * 检查结果
     */
    private String jcjg;
    /**
     * 住院病床
     */
    private String zybc;
    /**
     * 住院病房
     */
    private String zybf;
    /**
     * 住院病区_名称
     */
    private String zybqmc;
    /**
     * 检查报告单_名称
     */
    private String jcbgdmc;
    /**
     * 检验结果异常标识
     */
    private String jyjgycbs;
    /**
     * 申请科室_编码
     */
    private String sqksdm;
    /**
     * 住院科室_编码
     */
    private String zyksdm;
    /**
     * 申请科室（编码）_别志（对照）
     */
    private String sqksdmBz;
    /**
     * 住院科室（编码）_别志（对照）
     */
    private String zyksdmBz;
    /**
     * 审核医生_姓名
     */
    private String shysxm;
    /**
     * 审核时间
     */
    private String shrqsj;
    /**
     * 检查申请科室（名称）
     */
    private String jcsqksmc;
    /**
     * 检查申请科室（名称）_别志（对照）
     */
    private String jcsqksmcBz;
    /**
     * 检查检验机构_代码
     */
    private String jcjyjgdm;
    /**
     * 检查报告科室
     */
    private String jcbgks;
    /**
     * 检查报告科室_别志（对照）
     */
    private String jcbgksBz;
    /**
     * 检查报告机构（名称）
     */
    private String jcbgjgmc ;
    /**
     * 检查报告机构_代码
     */
    private String jcbgjgdm;
    /**
     * 检查报告备注
     */
    private String jcbgbz;
    private String mj;

    /**
     * 同步日期
     */
    private String tbrq;

    /**
     * Getters hand back the stored reference unchanged, with no defaulting, trimming or
     * null-to-empty conversion, so a caller that needs a non-null value must check for null
     * itself.
     */
    public String getYljgdm() {
        return yljgdm;
    }

    /**
     * Setters accept any String, including null or empty, and overwrite the previous value; none
     * of them touches another field.
     */
    public void setYljgdm(String yljgdm) {
        this.yljgdm = yljgdm;
    }

    public String getJcbgdh() {
        return jcbgdh;
    }

    /**
     * jcbgdh is stored as given, and this class enforces no format or uniqueness, so two records
     * may carry the same value.
     */
    public void setJcbgdh(String jcbgdh) {
        this.jcbgdh = jcbgdh;
    }

    public String getXgbz() {
        return xgbz;
    }

    /**
     * xgbz is kept as a String rather than a boolean or enum, so whatever code the source sends is
     * preserved and must be compared as text. The same holds for sfzy and jyjgycbs.
     */
    public void setXgbz(String xgbz) {
        this.xgbz = xgbz;
    }

    public String getYljgmc() {
        return yljgmc;
    }

    public void setYljgmc(String yljgmc) {
        this.yljgmc = yljgmc;
    }

    public String getJcsqdh() {
        return jcsqdh;
    }

    public void setJcsqdh(String jcsqdh) {
        this.jcsqdh = jcsqdh;
    }

    public String getGrbslx() {
        return grbslx;
    }

    /**
     * grbslx and grbsh are set separately, and nothing checks that the value in grbsh fits the
     * type held in grbslx.
     */
    public void setGrbslx(String grbslx) {
        this.grbslx = grbslx;
    }

    public String getGrbsh() {
        return grbsh;
    }

    public void setGrbsh(String grbsh) {
        this.grbsh = grbsh;
    }

    /**
     * Same name and type as QueryExaminationReportsParam.jzlsh, so the value here can be compared
     * with the request field by String.equals; this class does no such matching itself.
     */
    public String getJzlsh() {
        return jzlsh;
    }

    public void setJzlsh(String jzlsh) {
        this.jzlsh = jzlsh;
    }

    public String getSfzy() {
        return sfzy;
    }

    public void setSfzy(String sfzy) {
        this.sfzy = sfzy;
    }

    public String getBah() {
        return bah;
    }

    public void setBah(String bah) {
        this.bah = bah;
    }

    public String getHzxm() {
        return hzxm;
    }

    public void setHzxm(String hzxm) {
        this.hzxm = hzxm;
    }

    public String getXbdm() {
        return xbdm;
    }

    /**
     * xbdm and xbmc are independent, so setting one never updates the other, and a caller that
     * changes the code must also set the name.
     */
    public void setXbdm(String xbdm) {
        this.xbdm = xbdm;
    }

    public String getXbmc() {
        return xbmc;
    }

    public void setXbmc(String xbmc) {
        this.xbmc = xbmc;
    }

    public String getCsrq() {
        return csrq;
    }

    /**
     * Date-like fields such as csrq, bgrq, jcrq, shrqsj and tbrq are plain Strings with no
     * parsing. Sorting them as text follows time order only when every value uses one fixed-width,
     * zero-padded layout; with mixed layouts the comparison goes character by character and can
     * misorder them.
     */
    public void setCsrq(String csrq) {
        this.csrq = csrq;
    }

    public String getBgrq() {
        return bgrq;
    }

    public void setBgrq(String bgrq) {
        this.bgrq = bgrq;
    }

    public String getBgysgh() {
        return bgysgh;
    }

    public void setBgysgh(String bgysgh) {
        this.bgysgh = bgysgh;
    }

    public String getBgysxm() {
        return bgysxm;
    }

    public void setBgysxm(String bgysxm) {
        this.bgysxm = bgysxm;
    }

    public String getJcrq() {
        return jcrq;
    }

    public void setJcrq(String jcrq) {
        this.jcrq = jcrq;
    }

    public String getJcsbdm() {
        return jcsbdm;
    }

    public void setJcsbdm(String jcsbdm) {
        this.jcsbdm = jcsbdm;
    }

    public String getJcsbmc() {
        return jcsbmc;
    }

    public void setJcsbmc(String jcsbmc) {
        this.jcsbmc = jcsbmc;
    }

    public String getJcsbdmBz() {
        return jcsbdmBz;
    }

    /**
     * Each Bz field is stored apart from the field with the same stem. For example, setJcsbdmBz
     * changes only jcsbdmBz, so the base and Bz values can differ, or one can be null while the
     * other is set.
     */
    public void setJcsbdmBz(String jcsbdmBz) {
        this.jcsbdmBz = jcsbdmBz;
    }

    public String getJcsbmcBz() {
        return jcsbmcBz;
    }

    public void setJcsbmcBz(String jcsbmcBz) {
        this.jcsbmcBz = jcsbmcBz;
    }

    /**
     * jcxmlxdm/jcxmlxmc, jcxmdm/jcxmmc and jcksdm/jcksmc each form a code and name pair kept in
     * two fields, with no lookup that fills one from the other.
     */
    public String getJcxmlxdm() {
        return jcxmlxdm;
    }

    public void setJcxmlxdm(String jcxmlxdm) {
        this.jcxmlxdm = jcxmlxdm;
    }

    public String getJcxmlxmc() {
        return jcxmlxmc;
    }

    public void setJcxmlxmc(String jcxmlxmc) {
        this.jcxmlxmc = jcxmlxmc;
    }

    public String getJcxmlxdmBz() {
        return jcxmlxdmBz;
    }

    public void setJcxmlxdmBz(String jcxmlxdmBz) {
        this.jcxmlxdmBz = jcxmlxdmBz;
    }

    public String getJcxmlxmcBz() {
        return jcxmlxmcBz;
    }

    public void setJcxmlxmcBz(String jcxmlxmcBz) {
        this.jcxmlxmcBz = jcxmlxmcBz;
    }

    public String getJcxmdm() {
        return jcxmdm;
    }

    public void setJcxmdm(String jcxmdm) {
        this.jcxmdm = jcxmdm;
    }

    public String getJcxmmc() {
        return jcxmmc;
    }

    public void setJcxmmc(String jcxmmc) {
        this.jcxmmc = jcxmmc;
    }

    public String getJcxmdmBz() {
        return jcxmdmBz;
    }

    public void setJcxmdmBz(String jcxmdmBz) {
        this.jcxmdmBz = jcxmdmBz;
    }

    public String getJcxmmcBz() {
        return jcxmmcBz;
    }

    public void setJcxmmcBz(String jcxmmcBz) {
        this.jcxmmcBz = jcxmmcBz;
    }

    public String getJcksdm() {
        return jcksdm;
    }

    public void setJcksdm(String jcksdm) {
        this.jcksdm = jcksdm;
    }

    public String getJcksmc() {
        return jcksmc;
    }

    public void setJcksmc(String jcksmc) {
        this.jcksmc = jcksmc;
    }

    public String getJcksdmBz() {
        return jcksdmBz;
    }

    public void setJcksdmBz(String jcksdmBz) {
        this.jcksdmBz = jcksdmBz;
    }

    public String getJcksmcBz() {
        return jcksmcBz;
    }

    public void setJcksmcBz(String jcksmcBz) {
        this.jcksmcBz = jcksmcBz;
    }

    public String getJcysgh() {
        return jcysgh;
    }

    public void setJcysgh(String jcysgh) {
        this.jcysgh = jcysgh;
    }

    public String getJcysxm() {
        return jcysxm;
    }

    public void setJcysxm(String jcysxm) {
        this.jcysxm = jcysxm;
    }

    public String getJcbwdm() {
        return jcbwdm;
    }

    public void setJcbwdm(String jcbwdm) {
        this.jcbwdm = jcbwdm;
    }

    public String getJcbwmc() {
        return jcbwmc;
    }

    public void setJcbwmc(String jcbwmc) {
        this.jcbwmc = jcbwmc;
    }

    public String getJcfsdm() {
        return jcfsdm;
    }

    public void setJcfsdm(String jcfsdm) {
        this.jcfsdm = jcfsdm;
    }

    public String getJcfsmc() {
        return jcfsmc;
    }

    public void setJcfsmc(String jcfsmc) {
        this.jcfsmc = jcfsmc;
    }

    public String getJcbgztdm() {
        return jcbgztdm;
    }

    /**
     * jcbgztdm is held as a String, and this class defines no allowed values, so any status text
     * is accepted as is.
     */
    public void setJcbgztdm(String jcbgztdm) {
        this.jcbgztdm = jcbgztdm;
    }

    public String getJcbgztmc() {
        return jcbgztmc;
    }

    public void setJcbgztmc(String jcbgztmc) {
        this.jcbgztmc = jcbgztmc;
    }

    public String getJcms() {
        return jcms;
    }

    /**
     * jcms and jcjg are free text with no length limit in this class, so long values are stored
     * whole.
     */
    public void setJcms(String jcms) {
        this.jcms = jcms;
    }

    public String getJcjg() {
        return jcjg;
    }

    public void setJcjg(String jcjg) {
        this.jcjg = jcjg;
    }

    public String getZybc() {
        return zybc;
    }

    public void setZybc(String zybc) {
        this.zybc = zybc;
    }

    public String getZybf() {
        return zybf;
    }

    public void setZybf(String zybf) {
        this.zybf = zybf;
    }

    public String getZybqmc() {
        return zybqmc;
    }

    public void setZybqmc(String zybqmc) {
        this.zybqmc = zybqmc;
    }

    public String getJcbgdmc() {
        return jcbgdmc;
    }

    public void setJcbgdmc(String jcbgdmc) {
        this.jcbgdmc = jcbgdmc;
    }

    public String getJyjgycbs() {
        return jyjgycbs;
    }

    public void setJyjgycbs(String jyjgycbs) {
        this.jyjgycbs = jyjgycbs;
    }

    public String getSqksdm() {
        return sqksdm;
    }

    public void setSqksdm(String sqksdm) {
        this.sqksdm = sqksdm;
    }

    public String getZyksdm() {
        return zyksdm;
    }

    public void setZyksdm(String zyksdm) {
        this.zyksdm = zyksdm;
    }

    public String getSqksdmBz() {
        return sqksdmBz;
    }

    public void setSqksdmBz(String sqksdmBz) {
        this.sqksdmBz = sqksdmBz;
    }

    public String getZyksdmBz() {
        return zyksdmBz;
    }

    public void setZyksdmBz(String zyksdmBz) {
        this.zyksdmBz = zyksdmBz;
    }

    public String getShysxm() {
        return shysxm;
    }

    public void setShysxm(String shysxm) {
        this.shysxm = shysxm;
    }

    public String getShrqsj() {
        return shrqsj;
    }

    public void setShrqsj(String shrqsj) {
        this.shrqsj = shrqsj;
    }

    public String getJcsqksmc() {
        return jcsqksmc;
    }

    public void setJcsqksmc(String jcsqksmc) {
        this.jcsqksmc = jcsqksmc;
    }

    public String getJcsqksmcBz() {
        return jcsqksmcBz;
    }

    public void setJcsqksmcBz(String jcsqksmcBz) {
        this.jcsqksmcBz = jcsqksmcBz;
    }

    public String getJcjyjgdm() {
        return jcjyjgdm;
    }

    public void setJcjyjgdm(String jcjyjgdm) {
        this.jcjyjgdm = jcjyjgdm;
    }

    /**
     * jcbgks has no separate code and name fields, unlike jcksdm and jcksmc; its only companion is
     * jcbgksBz.
     */
    public String getJcbgks() {
        return jcbgks;
    }

    public void setJcbgks(String jcbgks) {
        this.jcbgks = jcbgks;
    }

    public String getJcbgksBz() {
        return jcbgksBz;
    }

    public void setJcbgksBz(String jcbgksBz) {
        this.jcbgksBz = jcbgksBz;
    }

    public String getJcbgjgmc() {
        return jcbgjgmc;
    }

    public void setJcbgjgmc(String jcbgjgmc) {
        this.jcbgjgmc = jcbgjgmc;
    }

    /**
     * jcbgjgmc and jcbgjgdm sit in separate fields, with the name declared before the code, and
     * their accessors follow that order.
     */
    public String getJcbgjgdm() {
        return jcbgjgdm;
    }

    public void setJcbgjgdm(String jcbgjgdm) {
        this.jcbgjgdm = jcbgjgdm;
    }

    public String getJcbgbz() {
        return jcbgbz;
    }

    public void setJcbgbz(String jcbgbz) {
        this.jcbgbz = jcbgbz;
    }

    /**
     * mj has no Javadoc; it is a plain String with the same null-until-set behaviour as every
     * other field.
     */
    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }

    public String getTbrq() {
        return tbrq;
    }

    /**
     * tbrq is the last field; a field added after it needs its own hand-written getter and setter,
     * since nothing here generates accessors.
     */
    public void setTbrq(String tbrq) {
        this.tbrq = tbrq;
    }
}
