/*
 * Read-only article entry with title, image URL, link URL and digest text; without setters, every
 * field stays null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class ListArticleBean implements Serializable {
    private String title;
    private String imageUrl;
    private String url;
    private String digest;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getDigest() {
        return digest;
    }
}
