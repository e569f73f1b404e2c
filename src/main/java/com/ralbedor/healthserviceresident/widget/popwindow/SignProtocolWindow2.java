/*
 * Shows a full-screen white popup with an HTML agreement in a WebView above a single submit
 * button, all built in code without a layout file. Callers fill the page with loadData and attach
 * the signing action with setSubmitListener. The window is dimmed at construction, and the
 * overridden dismiss restores it on every close.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * 签约协议：显示协议正文（HTML），底部“同意并签约”按钮
 */
public class SignProtocolWindow2 extends PopupWindow {
    private final Activity activity;
    private final WebView webView;
    private final Button btnSubmit;

    public SignProtocolWindow2(Activity activity) {
        super(activity);
        this.activity = activity;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        webView = new WebView(activity);
        btnSubmit = new Button(activity);
        btnSubmit.setText("同意并签约");
        // A height of 0 with weight 1 lets the WebView take all the height left over after the
        // button, which keeps the button on screen.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(btnSubmit);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The activity is dimmed as soon as the popup is built, before it is shown.
        backgroundAlpha(0.5f);
    }

    public void loadData(String html) {
        // A null html string is loaded as an empty document instead of being passed through.
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    public void setSubmitListener(android.view.View.OnClickListener listener) {
        btnSubmit.setOnClickListener(listener);
    }

    /** 页面背景透明度（弹窗时变暗） */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Restoring the alpha inside dismiss itself also covers callers that close the popup
        // directly.
        backgroundAlpha(1f);
        super.dismiss();
    }
}
