/*
 * Read-only LONGITUDE and LATITUDE, both held as strings, so any arithmetic on them needs parsing
 * first.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class GetNewesLocation implements Serializable {
    private String LONGITUDE;
    private String LATITUDE;

    public String getLONGITUDE() {
        return LONGITUDE;
    }

    public String getLATITUDE() {
        return LATITUDE;
    }
}
