/*
 * Web page setup: url and userAgent, a naviBar string, a goNative string, a list of Header name
 * and value pairs, domainData and clearCache.
 */
package com.ralbedor.healthserviceresident.vo;

import java.io.Serializable;
import java.util.List;

public class WebUrlBean implements Serializable {
    private String naviBar;
    private String userAgent;
    private String url;
    private String goNative;
    /**
     * Null unless filled from outside; each Header is a read-only name and value pair.
     */
    private List<Header> header;
    private String domainData;
    private String clearCache;

    public String getNaviBar() {
        return naviBar;
    }

    public void setNaviBar(String naviBar) {
        this.naviBar = naviBar;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUrl() {
        return url;
    }

    public String getGoNative() {
        return goNative;
    }

    public List<Header> getHeader() {
        return header;
    }

    public String getDomainData() {
        return domainData;
    }

    public String getClearCache() {
        return clearCache;
    }

    public static class Header implements Serializable {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * url, userAgent and naviBar are the only fields with setters, so callers can replace the
     * address or agent after the bean is filled.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
