/*
 * Read-only article entry with id, name and SN. Having no setters, it is filled only through
 * reflection-based deserialization.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ArticleBean implements Serializable {
    private String id;
    private String name;
    private String SN;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSN() {
        return SN;
    }
}
