/*
 * Request holding one write-only jgdm, which stays null when unset.
 */
package com.ralbedor.healthserviceresident.vo.familydoctorsign;

import java.io.Serializable;
import java.util.List;

public class ListDoctorTeamParams implements Serializable {
    private String jgdm;

    public void setJgdm(String jgdm) {
        this.jgdm = jgdm;
    }
}
