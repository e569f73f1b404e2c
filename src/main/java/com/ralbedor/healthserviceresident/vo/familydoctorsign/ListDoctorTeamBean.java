package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

/**
 * Read-only team entry pairing tddm with tdmc, both filled from outside.
 */
public class ListDoctorTeamBean implements Serializable {
    private String tddm;
    private String tdmc;

    public String getTddm() {
        return tddm;
    }

    public String getTdmc() {
        return tdmc;
    }
}
