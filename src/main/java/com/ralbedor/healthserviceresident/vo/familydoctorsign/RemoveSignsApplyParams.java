/*
 * Request carrying one write-only qysqlsh, with no getter and no check for null or blank values.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class RemoveSignsApplyParams implements Serializable {
    /** 签约申请流水号 */
    private String qysqlsh;

    public void setQysqlsh(String qysqlsh) {
        this.qysqlsh = qysqlsh;
    }
}
