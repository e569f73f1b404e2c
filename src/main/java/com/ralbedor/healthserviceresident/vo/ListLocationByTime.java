/*
 * Read-only latitude and longitude, both held as strings that need parsing before any arithmetic.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class ListLocationByTime implements Serializable {
    private String LATITUDE;
    private String LONGITUDE;

    public String getLATITUDE() {
        return LATITUDE;
    }

    public String getLONGITUDE() {
        return LONGITUDE;
    }
}
