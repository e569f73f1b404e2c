/*
 * Mutable name with an int image resource id; the id is 0 until set, since Java gives int fields
 * that default.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class ModuleData implements Serializable {
    private String name;
    private int imageResourceId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageResourceId() {
        return imageResourceId;
    }

    public void setImageResourceId(int imageResourceId) {
        this.imageResourceId = imageResourceId;
    }
}
