/*
 * Fills AnalysisResultListActivity's toolbarTitle and recyclerviewHospital fields from the layout
 * and clears them on unbind; with no click listeners, unbind only nulls the fields.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AnalysisResultListActivity_ViewBinding implements Unbinder {
  private AnalysisResultListActivity target;

  @UiThread
  public AnalysisResultListActivity_ViewBinding(AnalysisResultListActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalysisResultListActivity_ViewBinding(AnalysisResultListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerviewHospital = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital, "field 'recyclerviewHospital'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisResultListActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.recyclerviewHospital = null;
  }
}
