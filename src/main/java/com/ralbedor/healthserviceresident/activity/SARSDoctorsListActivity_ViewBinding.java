/*
 * Wires the activity's four @BindView fields to views found by id under a root view, and nulls
 * them again on unbind.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class SARSDoctorsListActivity_ViewBinding implements Unbinder {
  private SARSDoctorsListActivity target;

  @UiThread
  public SARSDoctorsListActivity_ViewBinding(SARSDoctorsListActivity target) {
    // With no root given, views are searched under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SARSDoctorsListActivity_ViewBinding(SARSDoctorsListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so a layout change surfaces at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_contacts, "field 'mRecyclerView'", RecyclerView.class);
    target.ivAskMachine = Utils.findRequiredViewAsType(source, R.id.iv_askMachine, "field 'ivAskMachine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SARSDoctorsListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.mRecyclerView = null;
    target.ivAskMachine = null;
  }
}
