/*
 * Read-only navigation target: a latitude/longitude pair, a display name and a coordinate-type
 * string. There are no setters.
 */
package com.ralbedor.healthserviceresident.vo.web;

import java.io.Serializable;

public class Navigation implements Serializable {
    private double lat;
    private double lng;
    private String name;
    private String coordType;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getCoordType() {
        return coordType;
    }
}
