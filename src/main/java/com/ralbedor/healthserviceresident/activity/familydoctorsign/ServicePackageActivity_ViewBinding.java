/*
 * Looks up ServicePackageActivity's views by id and assigns them to the activity's fields, then
 * clears those fields on unbind. The one-argument constructor searches the window's decor view.
 * Every lookup is required, so a missing id or a view of the wrong type fails at bind time with
 * the field name in the message. unbind may run only once; a second call throws.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import com.ralbedor.healthserviceresident.R;

/**
 * Binds ServicePackageActivity's views, as ButterKnife generates it.
 */
public class ServicePackageActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null marks the binding as already cleared.
     */
    private ServicePackageActivity target;

    @UiThread
    public ServicePackageActivity_ViewBinding(ServicePackageActivity target) {
        // The decor view is the root of the whole window, so ids in the toolbar as well as in the
        // content layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServicePackageActivity_ViewBinding(final ServicePackageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so layout and field types must stay in step.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        target.llType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'llType'", LinearLayout.class);
        // This field holds a StickyListHeadersListView bound to recyclerview_sub, not a
        // RecyclerView; code using it must treat it as that list type.
        target.recyclerviewFWB = Utils.findRequiredViewAsType(source, R.id.recyclerview_sub, "field 'recyclerviewFWB'", StickyListHeadersListView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // llCar is bound as a RelativeLayout, so the ll_car view in the layout must be one.
        target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", RelativeLayout.class);
        target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_carNum, "field 'tvCarNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        // Field names differ from the ids: recyclerview_main fills recyclerviewPackage and, two
        // lines below, recyclerview_type fills recyclerviewSecondCategory.
        target.recyclerviewPackage = Utils.findRequiredViewAsType(source, R.id.recyclerview_main, "field 'recyclerviewPackage'", RecyclerView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerviewSecondCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_type, "field 'recyclerviewSecondCategory'", RecyclerView.class);
        // Bound without a type check, so view_divider may be any View.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ServicePackageActivity target = this.target;
        // Guards against a second unbind, which would otherwise null the fields of an activity
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call hit the guard above.
        this.target = null;

        // After unbind every bound field is null, so the activity must not touch these views once
        // bindings are cleared.
        target.ivRight = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.llLinear = null;
        target.tvTitle = null;
        target.tvAll = null;
        target.llType = null;
        target.recyclerviewFWB = null;
        target.rlBottom = null;
        target.llCar = null;
        target.tvCarNum = null;
        target.tvPrice = null;
        target.tvSave = null;
        target.btnSubmit = null;
        target.recyclerviewPackage = null;
        target.appBarLayout = null;
        target.recyclerviewSecondCategory = null;
        target.viewDivider = null;
    }
}
