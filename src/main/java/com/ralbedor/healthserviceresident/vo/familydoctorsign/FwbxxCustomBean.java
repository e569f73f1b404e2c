/*
 * Mutable, flat service-package row used for display lists such as GetSignsListBean.fwbList. It
 * combines package-level fields (packageName, selectItemNum, fwxflId, fwxflmc, fwblx) with item
 * fields whose shapes mirror FwbDto and FwxListDTO: id, bm, mc, the price text jg, jgbm, ms, xq
 * and jgfs. The period fields dateType and dateDes sit beside them. getJgDouble turns the price
 * text into a number on demand.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class FwbxxCustomBean implements Serializable {
    private String packageName;
    /**
     * selectItemNum, fwxflId, fwblx and jgfs are ints, so an unset value reads as 0 rather than
     * null.
     */
    private int selectItemNum;
    private int fwxflId;
    private String fwxflmc;
    private int fwblx;
    private String id;
    private String bm;
    private String mc;
    /**
     * Held as text, which keeps the price as received. getJgDouble parses it fresh on every call.
     */
    private String jg;
    private String jgbm;
    private String ms;
    private String xq;
    private int jgfs;
    private String dateType;
    private String dateDes;
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getSelectItemNum() {
        return selectItemNum;
    }

    public void setSelectItemNum(int selectItemNum) {
        this.selectItemNum = selectItemNum;
    }

    public int getFwxflId() {
        return fwxflId;
    }

    public void setFwxflId(int fwxflId) {
        this.fwxflId = fwxflId;
    }

    public String getFwxflmc() {
        return fwxflmc;
    }

    public void setFwxflmc(String fwxflmc) {
        this.fwxflmc = fwxflmc;
    }

    public int getFwblx() {
        return fwblx;
    }

    public void setFwblx(int fwblx) {
        this.fwblx = fwblx;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBm(String bm) {
        this.bm = bm;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getJg() {
        return jg;
    }

    public void setJg(String jg) {
        this.jg = jg;
    }

    public void setJgbm(String jgbm) {
        this.jgbm = jgbm;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getXq() {
        return xq;
    }

    public void setXq(String xq) {
        this.xq = xq;
    }

    public int getJgfs() {
        return jgfs;
    }

    public void setJgfs(int jgfs) {
        this.jgfs = jgfs;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getDateDes() {
        return dateDes;
    }

    public void setDateDes(String dateDes) {
        this.dateDes = dateDes;
    }

    /** 价格（jg）的数值 */
    public double getJgDouble() {
        // Parses jg on each call, so "12.50" gives 12.5. It throws NullPointerException when jg is
        // null and NumberFormatException for non-numeric text, so jg must be set before callers
        // sum prices.
        return Double.parseDouble(jg);
    }
    /**
     * Like bm and jgbm, type has a setter but no getter in this class.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }
}
