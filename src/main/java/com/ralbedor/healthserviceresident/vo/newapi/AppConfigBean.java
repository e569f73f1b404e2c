/*
 * Holds a boolean, ashing, that starts false, and a list of strings, webViewTokenUrls, each read
 * and replaced through a plain getter and setter.
 */
package com.ralbedor.healthserviceresident.vo.newapi;

import java.util.List;

public class AppConfigBean {

    private boolean ashing;
    /**
     * Stays null until setWebViewTokenUrls runs; the setter keeps the caller's list object itself,
     * so later changes to that list show here.
     */
    private List<String> webViewTokenUrls;
    public List<String> getWebViewTokenUrls() {
        return webViewTokenUrls;
    }
    public boolean isAshing() {
        return ashing;
    }
    public void setAshing(boolean ashing) {
        this.ashing = ashing;
    }
    public void setWebViewTokenUrls(List<String> webViewTokenUrls) {
        this.webViewTokenUrls = webViewTokenUrls;
    }
}
