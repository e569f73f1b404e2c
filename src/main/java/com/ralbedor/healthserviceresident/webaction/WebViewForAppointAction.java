/*
 * Closes the appointment web view screen when fired; it is bound to that screen's own action
 * interface and holds no state.
 */
package com.ralbedor.healthserviceresident.webaction;

import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;

public class WebViewForAppointAction implements WebviewForAppointActivity.WebAction {
    @Override
    public void doAction(WebviewForAppointActivity webViewActivity) {
        webViewActivity.finish();
    }
}
