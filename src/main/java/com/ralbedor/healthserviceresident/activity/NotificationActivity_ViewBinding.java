/*
 * Wires NotificationActivity to its layout in ButterKnife's way. The constructor looks up six
 * views in source and stores them in the activity's fields. It also sends clicks on cancel, save
 * and back to the activity's one onClick, which tells them apart by the view passed in. unbind
 * undoes both steps and may run only once.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * Binds NotificationActivity's views and its clicks, as ButterKnife generates it.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
    private NotificationActivity target;

    private View view_tv_cancel;

    private View view_tv_save;

    private View view_iv_back;

    @UiThread
    public NotificationActivity_ViewBinding(NotificationActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view is of another type.
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The same view is looked up again as a plain View and kept here, so that unbind can clear
        // its listener.
        view_tv_cancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        // ButterKnife's debouncing listener drops a second tap that arrives before the first click
        // has been fully handled.
        view_tv_cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_tv_save = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
        view_tv_save.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view_iv_back = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view_iv_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second call hits the check above and throws.
        this.target = null;

        target.emptyView = null;
        target.emptyViewLinear = null;
        target.toolbarTitle = null;
        target.tvCancel = null;
        target.tvSave = null;
        target.ivBack = null;

        // Removing the listeners drops their hold on target, letting the activity be collected.
        view_tv_cancel.setOnClickListener(null);
        view_tv_cancel = null;

        view_tv_save.setOnClickListener(null);
        view_tv_save = null;

        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
    }
}
