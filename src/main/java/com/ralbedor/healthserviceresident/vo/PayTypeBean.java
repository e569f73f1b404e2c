/*
 * Mutable pair of a type string and an info string, both null until set or filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class PayTypeBean implements Serializable {
    private String type;
    private String info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
