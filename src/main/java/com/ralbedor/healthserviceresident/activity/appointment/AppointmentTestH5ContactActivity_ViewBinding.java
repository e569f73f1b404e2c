/*
 * Wires AppointmentTestH5ContactActivity to its layout in ButterKnife's way. The constructor finds
 * nine views in source and stores them in the activity's fields, and unbind sets those fields back
 * to null. No click listeners are set here, so any handling of the submit button lies with the
 * activity.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

/**
 * Binds the booking contact screen's views: the toolbar, the submit button and the name, ID card
 * and phone rows.
 */
public class AppointmentTestH5ContactActivity_ViewBinding implements Unbinder {
    private AppointmentTestH5ContactActivity target;

    @UiThread
    public AppointmentTestH5ContactActivity_ViewBinding(AppointmentTestH5ContactActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointmentTestH5ContactActivity_ViewBinding(AppointmentTestH5ContactActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given type. The quoted
        // text names the field in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ClearEditText.class);
        target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_idCard, "field 'llIdCard'", LinearLayout.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointmentTestH5ContactActivity target = this.target;
        // A second unbind finds target null and throws, because the first call clears it before
        // the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.btnSubmit = null;
        target.toolbar = null;
        target.etName = null;
        target.llName = null;
        target.etIdcard = null;
        target.llIdCard = null;
        target.etPhone = null;
        target.llPhone = null;
    }
}
