/*
 * Holds five String values as a mutable bean with pass-through accessors and no checks, so any mix
 * of them may be null. It does not implement Serializable, so Java object serialization of it, or
 * of a Serializable object that holds a reference to it, throws NotSerializableException.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

public class GetSignsDetailParams {

    private String grdaid;
    private String lsh;
    private String qylsh;
    private String qysqlsh;
    private String qyxybh;

    public String getGrdaid() {
        return grdaid;
    }

    public void setGrdaid(String grdaid) {
        this.grdaid = grdaid;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getQylsh() {
        return qylsh;
    }

    public void setQylsh(String qylsh) {
        this.qylsh = qylsh;
    }

    public String getQysqlsh() {
        return qysqlsh;
    }

    public void setQysqlsh(String qysqlsh) {
        this.qysqlsh = qysqlsh;
    }

    public String getQyxybh() {
        return qyxybh;
    }

    public void setQyxybh(String qyxybh) {
        this.qyxybh = qyxybh;
    }
}
