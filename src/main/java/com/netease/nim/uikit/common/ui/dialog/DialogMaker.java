/*
 * Keeps at most one ProgressDialog in a static field. Showing a new one first dismisses the
 * previous one, and dismissProgressDialog clears the field. The short overloads set no title or
 * cancel listener, and the message-only one is cancelable.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 全局唯一的进度框
 */
public class DialogMaker {
    private static ProgressDialog progressDialog;

    public static ProgressDialog showProgressDialog(Context context, String message) {
        return showProgressDialog(context, null, message, true, null);
    }

    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        return showProgressDialog(context, null, message, cancelable, null);
    }

    public static ProgressDialog showProgressDialog(Context context, String title, String message,
                                                    boolean canCancelable, DialogInterface.OnCancelListener listener) {
        // Replacing rather than stacking means a second caller's dialog closes the first caller's.
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(canCancelable);
        progressDialog.setOnCancelListener(listener);
        try {
            // show can throw, e.g. when the context is an activity that is no longer running; the
            // error is logged and the dialog is still returned.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return progressDialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even when dismiss failed, so the next show starts fresh.
            progressDialog = null;
        }
    }

    public static boolean isShowing() {
        // False when no dialog exists or it is not showing.
        return progressDialog != null && progressDialog.isShowing();
    }
}
