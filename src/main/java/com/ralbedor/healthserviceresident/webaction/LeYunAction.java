/*
 * Finishes the web page screen it is handed; it keeps no state and starts nothing.
 */
package com.ralbedor.healthserviceresident.webaction;

import com.ralbedor.healthserviceresident.activity.WebViewActivity;

public class LeYunAction implements WebViewActivity.WebAction {
    @Override
    public void doAction(WebViewActivity webViewActivity) {
        webViewActivity.finish();
    }
}
