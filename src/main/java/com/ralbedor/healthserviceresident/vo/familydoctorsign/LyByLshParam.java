/*
 * Request carrying one write-only qysqlsh, the same field RemoveSignsApplyParams sends.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class LyByLshParam implements Serializable {
    private String qysqlsh;

    public void setQysqlsh(String qysqlsh) {
        this.qysqlsh = qysqlsh;
    }
}
