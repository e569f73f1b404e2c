/*
 * Read-only banner entry with an image, title, link address and description, filled by
 * deserialization. getURLAddress returns whatever text arrived, or null if none did.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class BannerBean implements Serializable {
    private String bannerImg;
    private String title;
    private String URLAddress;
    private String describe;

    public String getBannerImg() {
        return bannerImg;
    }

    public String getTitle() {
        return title;
    }

    public String getURLAddress() {
        return URLAddress;
    }

    public String getDescribe() {
        return describe;
    }
}
