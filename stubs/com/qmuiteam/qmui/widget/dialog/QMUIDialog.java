/*
 * Small working replacement (stubs/) for the QMUI dialog library (not served): a menu dialog
 * listing items, built on the platform's AlertDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class QMUIDialog {

    public static class MenuDialogBuilder {
        private final AlertDialog.Builder builder;

        public MenuDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            builder.setItems(items, listener);
            return this;
        }

        public AlertDialog show() {
            return builder.show();
        }
    }
}
