/*
 * Read-only discount entry with title, banner image, link and description; the link is held in URL
 * and read through getURL.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class ListCitizenDiscountBean implements Serializable {
    private String title;
    private String bannerImg;
    private String URL;
    private String describe;

    public String getTitle() {
        return title;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getURL() {
        return URL;
    }

    public String getDescribe() {
        return describe;
    }
}
