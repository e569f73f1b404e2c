/*
 * Binds only toolbarTitle of FamilyGroupInviteConfirmActivity and clears it on unbind. The
 * one-argument constructor searches the window's decor view, and a missing toolbar_title or a view
 * that is not a TextView fails at bind time.
 */
package com.ralbedor.healthserviceresident.activity.familygroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * Binds FamilyGroupInviteConfirmActivity's views, as ButterKnife generates it.
 */
public class FamilyGroupInviteConfirmActivity_ViewBinding implements Unbinder {
    private FamilyGroupInviteConfirmActivity target;

    @UiThread
    public FamilyGroupInviteConfirmActivity_ViewBinding(FamilyGroupInviteConfirmActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyGroupInviteConfirmActivity_ViewBinding(final FamilyGroupInviteConfirmActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyGroupInviteConfirmActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
    }
}
