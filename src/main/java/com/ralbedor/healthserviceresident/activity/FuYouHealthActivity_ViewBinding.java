/*
 * Connects FuYouHealthActivity's title, toolbar and list fields to views in a layout, and clears
 * them on unbind. No click listeners are attached, so unbind only resets fields. A second call to
 * unbind throws, because target is cleared at the start of the first call.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class FuYouHealthActivity_ViewBinding implements Unbinder {
  private FuYouHealthActivity target;

  @UiThread
  public FuYouHealthActivity_ViewBinding(FuYouHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuYouHealthActivity_ViewBinding(FuYouHealthActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuYouHealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.recyclerview = null;
  }
}
