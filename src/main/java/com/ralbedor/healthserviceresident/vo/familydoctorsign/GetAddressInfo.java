/*
 * Carries two values as a plain mutable bean that is not Serializable; the int reads 0 until set
 * and the String reads null.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

public class GetAddressInfo {

    private int deep;              //地址层级
    private String sjdzbm;         //上级地址编码

    public int getDeep() {
        return deep;
    }

    public void setDeep(int deep) {
        this.deep = deep;
    }

    public String getSjdzbm() {
        return sjdzbm;
    }

    public void setSjdzbm(String sjdzbm) {
        this.sjdzbm = sjdzbm;
    }
}
