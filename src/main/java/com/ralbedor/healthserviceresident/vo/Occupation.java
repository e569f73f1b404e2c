/*
 * Immutable id and name pair; the constructor takes id first, then name, the reverse of the field
 * order.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class Occupation implements Serializable {
    private String name;
    private String id;

    public Occupation(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
