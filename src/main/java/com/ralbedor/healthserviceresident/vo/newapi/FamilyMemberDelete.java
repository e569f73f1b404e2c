/*
 * Carries only a long id, writable through setId and never read back here.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.io.Serializable;

public class FamilyMemberDelete implements Serializable {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}
