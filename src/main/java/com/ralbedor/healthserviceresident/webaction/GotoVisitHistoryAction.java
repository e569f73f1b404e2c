/*
 * Closes the web page screen with RESULT_OK and an empty intent, so a caller that started it for a
 * result sees success with no extra data.
 */
package com.ralbedor.healthserviceresident.webaction;

import android.app.Activity;
import android.content.Intent;

import com.ralbedor.healthserviceresident.activity.WebViewActivity;

public class GotoVisitHistoryAction implements WebViewActivity.WebAction{

    @Override
    public void doAction(WebViewActivity webViewActivity) {
        Intent intent = new Intent();
        webViewActivity.setResult(Activity.RESULT_OK, intent);
        webViewActivity.finish();
    }
}
