/*
 * Read-only id and name pair; id is a long and reads 0 when never written.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.io.Serializable;

public class ColumnBean implements Serializable {
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
