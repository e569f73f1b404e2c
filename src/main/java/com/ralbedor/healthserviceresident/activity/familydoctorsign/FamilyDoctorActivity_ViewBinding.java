/*
 * Connects FamilyDoctorActivity's annotated views to its layout and disconnects them again. The
 * constructor looks up each id under a root view, and unbind sets every one of those fields to
 * null.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * Keeps the activity only until unbind; after that the field is null.
 */
public class FamilyDoctorActivity_ViewBinding implements Unbinder {
    private FamilyDoctorActivity target;

    @UiThread
    public FamilyDoctorActivity_ViewBinding(FamilyDoctorActivity target) {
        // Without a given root, the views are found under the window's decor view, which needs the
        // layout to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyDoctorActivity_ViewBinding(FamilyDoctorActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // This lookup has no type check because the field is a plain View.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvMoreService = Utils.findRequiredViewAsType(source, R.id.tv_moreService, "field 'tvMoreService'", TextView.class);
        target.recyclerviewPackage = Utils.findRequiredViewAsType(source, R.id.recyclerviewPackage, "field 'recyclerviewPackage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyDoctorActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears each field that the constructor set, so the activity keeps no view references
        // after unbinding.
        target.toolbarTitle = null;
        target.ivRight = null;
        target.tvSave = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.viewDivider = null;
        target.recyclerview = null;
        target.tvMoreService = null;
        target.recyclerviewPackage = null;
    }
}
