/*
 * Looks up the activity's title text, cancel-sign button and service list in a view tree and
 * assigns them to its fields. It also routes the button's clicks to the activity's onClick. unbind
 * reverses all of this. The views must already exist when the binding is built, since every lookup
 * is required and fails on a missing id.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * Binds FamilyDoctorSigningActivity's views and its clicks, as ButterKnife generates it.
 */
public class FamilyDoctorSigningActivity_ViewBinding implements Unbinder {
    private FamilyDoctorSigningActivity target;

    private View view_btn_cancel_sign;

    @UiThread
    public FamilyDoctorSigningActivity_ViewBinding(FamilyDoctorSigningActivity target) {
        // With no source view given, lookups run against the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyDoctorSigningActivity_ViewBinding(final FamilyDoctorSigningActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.btnCancelSign = Utils.findRequiredViewAsType(source, R.id.btn_cancel_sign, "field 'btnCancelSign'", TextView.class);
        target.lvSignservice = Utils.findRequiredViewAsType(source, R.id.lv_signservice, "field 'lvSignservice'", ListView.class);
        // The cancel button is looked up a second time as a plain View and kept, so unbind can
        // later detach its listener.
        view_btn_cancel_sign = Utils.findRequiredView(source, R.id.btn_cancel_sign, "method 'onClick'");
        // The debouncing listener drops taps that arrive while an earlier one is still being
        // handled, so a fast double tap calls onClick once.
        view_btn_cancel_sign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyDoctorSigningActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails here instead of nulling
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.btnCancelSign = null;
        target.lvSignservice = null;

        // Detaching the listener stops the button from holding a reference to the activity after
        // unbinding.
        view_btn_cancel_sign.setOnClickListener(null);
        view_btn_cancel_sign = null;
    }
}
