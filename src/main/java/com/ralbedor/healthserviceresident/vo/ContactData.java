/*
 * Read-only contact holding one IM_ID, filled by deserialization.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ContactData implements Serializable {
    private String IM_ID;

    public String getIM_ID() {
        return IM_ID;
    }
}
