/*
 * Finishes the web page screen it is handed and does nothing else; it carries no state.
 */
package com.ralbedor.healthserviceresident.webaction;

import com.ralbedor.healthserviceresident.activity.WebViewActivity;

public class WebAction implements WebViewActivity.WebAction{
    @Override
    public void doAction(WebViewActivity webViewActivity) {
        webViewActivity.finish();
    }
}
