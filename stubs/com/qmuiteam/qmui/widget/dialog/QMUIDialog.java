/*
 * Small working replacement (stubs/) for the QMUI dialog library (not served): a menu dialog and
 * a message dialog with action buttons, built on the platform's AlertDialog.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog {
    private AlertDialog dialog;

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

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

    public static class MessageDialogBuilder {
        private final AlertDialog.Builder builder;
        private final List<String> labels = new ArrayList<>();
        private final List<QMUIDialogAction.ActionListener> listeners = new ArrayList<>();

        public MessageDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public MessageDialogBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public MessageDialogBuilder setMessage(String message) {
            builder.setMessage(message);
            return this;
        }

        public MessageDialogBuilder addAction(String label, QMUIDialogAction.ActionListener listener) {
            labels.add(label);
            listeners.add(listener);
            return this;
        }

        /**
         * iconRes and prop are dropped here, while QMUI shows the icon and styles the button by
         * prop, such as ACTION_PROP_NEGATIVE giving the negative look.
         */
        public MessageDialogBuilder addAction(int iconRes, String label, int prop, QMUIDialogAction.ActionListener listener) {
            return addAction(label, listener);
        }

        /** 最多两个按钮：第一个为取消位，第二个为确定位 */
        public QMUIDialog show() {
            final QMUIDialog qmuiDialog = new QMUIDialog();
            for (int i = 0; i < labels.size() && i < 2; i++) {
                final int index = i;
                // An AlertDialog button closes the dialog once its listener returns, while a QMUI
                // action leaves the dialog open until the listener calls dismiss.
                DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listeners.get(index).onClick(qmuiDialog, index);
                    }
                };
                if (i == 0) {
                    builder.setNegativeButton(labels.get(i), click);
                } else {
                    builder.setPositiveButton(labels.get(i), click);
                }
            }
            qmuiDialog.dialog = builder.show();
            return qmuiDialog;
        }
    }
}
