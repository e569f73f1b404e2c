/*
 * Read-only reading pairing testTime text with the bo value, which is also text and must be parsed
 * for numeric use.
 */
package com.ralbedor.healthserviceresident.vo.healthdata;

import java.io.Serializable;

public class BOData implements Serializable {
    private String testTime;
    private String bo;

    public String getTestTime() {
        return testTime;
    }

    public String getBo() {
        return bo;
    }
}
