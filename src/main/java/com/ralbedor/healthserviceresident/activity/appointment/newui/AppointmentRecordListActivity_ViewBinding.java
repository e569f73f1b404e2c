/*
 * Connects AppointmentRecordListActivity's bound fields to views found by id, and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view; the
 * two-argument one fills each field from source.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * 预约挂号记录
 */

public class AppointmentRecordListActivity_ViewBinding implements Unbinder {
    private AppointmentRecordListActivity target;

    @UiThread
    public AppointmentRecordListActivity_ViewBinding(AppointmentRecordListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentRecordListActivity_ViewBinding(AppointmentRecordListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AppointmentRecordListActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.ivRight = null;
        target.tvSave = null;
        target.toolbar = null;
        // After this, the activity's null checks on mRecyclerView, emptyView and emptyViewLinear
        // skip any late UI updates.
        target.mRecyclerView = null;
        target.ivEmpty = null;
        target.emptyView = null;
        target.emptyViewLinear = null;
    }
}
