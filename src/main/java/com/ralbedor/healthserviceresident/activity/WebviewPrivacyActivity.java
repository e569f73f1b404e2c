/*
 * Shows the page at the "url" extra in a WebView that fills the screen.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 打开一个网页（只显示，不与页面交互）
 */
public class WebviewPrivacyActivity extends BaseCompatActivity {

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebviewPrivacyActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a WebViewClient set, links open inside this WebView rather than in an outside
        // browser. JavaScript stays at the WebView default, which is off.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
