/*
 * Read-only news item with title, click count, image URL, link URL and digest; the click count is
 * a string, so counting or sorting by it needs parsing.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class NewsData implements Serializable {
    private String title;
    private String clicks;
    private String imageUrl;
    private String url;
    private String digest;

    public String getTitle() {
        return title;
    }

    public String getClicks() {
        return clicks;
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
