/*
 * Mutable row model for a simple list, holding a title, an intro and an int icon, all set and read
 * through plain accessors. icon stays 0 until setIcon is called.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class CustomListDataBean implements Serializable {
    private String title;
    private String intro;
    private int icon;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
