/*
 * Builds a plain AlertDialog list from items added in order, each with its own click listener. The
 * two lists stay parallel, so the clicked index selects the listener. The title is shown only when
 * one was set and titleVisible is true.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 条目菜单对话框：每个条目一个点击回调
 */
public class CustomAlertDialog {
    private final Context context;
    private final List<String> items = new ArrayList<>();
    private final List<OnSeparateItemClickListener> listeners = new ArrayList<>();
    private boolean titleVisible = true;
    private String title;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleVisible(boolean visible) {
        this.titleVisible = visible;
    }

    public void addItem(String item, OnSeparateItemClickListener listener) {
        // Duplicate item strings are allowed; each keeps its own listener by position.
        items.add(item);
        listeners.add(listener);
    }

    public void show() {
        // A new dialog is built on each show, so items added afterwards appear the next time.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (titleVisible && title != null) {
            builder.setTitle(title);
        }
        builder.setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the clicked row's index in items, and so also in listeners.
                listeners.get(which).onClick();
            }
        });
        builder.show();
    }

    public interface OnSeparateItemClickListener {
        void onClick();
    }
}
