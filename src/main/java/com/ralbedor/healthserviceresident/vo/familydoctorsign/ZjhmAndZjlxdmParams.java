/*
 * Request carrying the write-only pair zjlxdm and zjhm, the same two fields sent in
 * UserRegisteParams and SaveSignsApplyParams.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;

public class ZjhmAndZjlxdmParams implements Serializable {
    private String zjlxdm;
    private String zjhm;

    public void setZjlxdm(String zjlxdm) {
        this.zjlxdm = zjlxdm;
    }

    public void setZjhm(String zjhm) {
        this.zjhm = zjhm;
    }
}
