/*
 * Fills ColumnCustomizationActivity's five view fields by looking up each id under a root view,
 * and nulls them again on unbind. ButterKnife.bind(this) in onCreate is the call that builds it.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class ColumnCustomizationActivity_ViewBinding implements Unbinder {
    private ColumnCustomizationActivity target;

    @UiThread
    public ColumnCustomizationActivity_ViewBinding(ColumnCustomizationActivity target) {
        // The window's decor view serves as the lookup root, so this must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColumnCustomizationActivity_ViewBinding(ColumnCustomizationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has another type. The
        // quoted field name goes into that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.recyclerviewAlready = Utils.findRequiredViewAsType(source, R.id.recyclerview_already, "field 'recyclerviewAlready'", RecyclerView.class);
        target.recyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend, "field 'recyclerviewRecommend'", RecyclerView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'ivBack'", ImageView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnCustomizationActivity target = this.target;
        // Unbinding can only happen once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is cleared before its fields, and only the local copy is used
        // afterwards.
        this.target = null;

        target.toolbarTitle = null;
        target.recyclerviewAlready = null;
        target.recyclerviewRecommend = null;
        target.ivBack = null;
        target.tvEdit = null;
    }
}
