/*
 * Read-only description of one vaccine offer, with every field held as a string. There are no
 * setters or constructor, so fields only get values through reflection or deserialization, and the
 * age bounds must be parsed before any numeric comparison.
 */
package com.ralbedor.healthserviceresident.vo.twocancer;

import java.io.Serializable;

public class VaccineBean implements Serializable {
    private String name;
    private String price;
    private String ageIntervalStart;
    private String ageIntervalEnd;
    private String id;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getAgeIntervalStart() {
        return ageIntervalStart;
    }

    public String getAgeIntervalEnd() {
        return ageIntervalEnd;
    }

    public String getId() {
        return id;
    }
    private String type;

    public String getType() {
        return type;
    }
}
