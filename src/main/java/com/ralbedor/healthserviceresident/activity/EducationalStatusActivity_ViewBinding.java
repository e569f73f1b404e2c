/*
 * Binds the education screen's title TextView and RecyclerView by id. It works the same way as the
 * other bindings: lookups are required, and unbind nulls both fields once, throwing on a second
 * call.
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

public class EducationalStatusActivity_ViewBinding implements Unbinder {
  private EducationalStatusActivity target;

  @UiThread
  public EducationalStatusActivity_ViewBinding(EducationalStatusActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EducationalStatusActivity_ViewBinding(EducationalStatusActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.edurecyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EducationalStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a second unbind fails at the guard above.
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
  }
}
