/*
 * Looks up ten views of the payment-result screen in a view tree and stores them in the activity's
 * fields, then clears those fields when unbind is called. The one-argument constructor searches
 * the window's decor view, and the two-argument one searches any given tree. Each lookup throws if
 * the id is absent or the view has the wrong type, and the message names the field. unbind works
 * once per binding.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class OnLinePayResultActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; after that it is null, which marks the binding as cleared.
     */
    private OnLinePayResultActivity target;

    @UiThread
    public OnLinePayResultActivity_ViewBinding(OnLinePayResultActivity target) {
        // The decor view only holds these ids once the activity has set its content view, so this
        // must be constructed after setContentView or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnLinePayResultActivity_ViewBinding(OnLinePayResultActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // The divider is stored as a plain View, so it is looked up without a type cast.
        target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnLinePayResultActivity target = this.target;
        // A second unbind throws here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer keeps
        // the activity reachable.
        this.target = null;

        target.toolbarTitle = null;
        target.ivRight = null;
        target.tvSave = null;
        target.toolbar = null;
        target.appBarLayout = null;
        target.viewDivider = null;
        target.ivResult = null;
        target.tvResult = null;
        target.btnSubmit = null;
        target.tvInfo = null;
    }
}
