/*
 * Mutable holder pairing the info text with groupFirstIndex. groupFirstIndex is an int that
 * defaults to 0 and can be set freely, and the class never checks it against any list.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class CustomPackageBean implements Serializable {
    private String info;
    private int groupFirstIndex;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getGroupFirstIndex() {
        return groupFirstIndex;
    }

    public void setGroupFirstIndex(int groupFirstIndex) {
        this.groupFirstIndex = groupFirstIndex;
    }
}
