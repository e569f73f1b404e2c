/*
 * Read-only url and userAgent pair, null unless filled from outside.
 */
package com.ralbedor.healthserviceresident.vo.appointment.lhjk;

import java.io.Serializable;

public class GetAppointH5UrlBean implements Serializable {
    private String url;
    private String userAgent;

    public String getUrl() {
        return url;
    }

    public String getUserAgent() {
        return userAgent;
    }
}
