/*
 * Binds only MyEquipsActivity's toolbar title, looked up as a required TextView in the given view
 * tree. unbind sets it back to null. A second unbind throws, because target is cleared on the
 * first.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

/**
 * Binds MyEquipsActivity's toolbar title.
 */
public class MyEquipsActivity_ViewBinding implements Unbinder {
    private MyEquipsActivity target;

    @UiThread
    public MyEquipsActivity_ViewBinding(MyEquipsActivity target) {
        // With no source view, the lookup runs against the window's decor view, so the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEquipsActivity_ViewBinding(MyEquipsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyEquipsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
    }
}
