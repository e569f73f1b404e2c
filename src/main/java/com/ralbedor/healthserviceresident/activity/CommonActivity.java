/*
 * Base page that gives shorter names to the toolbar and progress dialog helpers of
 * BaseCompatActivity; each method forwards its arguments unchanged.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.DialogInterface;

/**
 * 带标题栏和加载框的页面基类
 */
public abstract class CommonActivity extends BaseCompatActivity {

    protected void initToolbar(int toolBarId, boolean showHomeAsUp) {
        setToolBar(toolBarId, showHomeAsUp);
    }

    protected void showLoading(String message, String title, DialogInterface.OnClickListener listener) {
        showProgressDialog(message, title, listener);
    }

    protected void hideLoading() {
        dismissProgressDialog();
    }
}
