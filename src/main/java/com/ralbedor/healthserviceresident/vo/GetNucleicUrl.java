/*
 * Read-only url and userAgent pair; both are null unless the fields are filled from outside.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;

public class GetNucleicUrl implements Serializable {
    private String url;
    private String userAgent;

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
