/*
 * Read-only Code and Name pair, both null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

/**
 * 行政区
 */
public class RegionsData {
    private String Code;
    private String Name;

    public String getCode() {
        return Code;
    }

    public String getName() {
        return Name;
    }
}
