/*
 * Wires the TwoCancerResultActivity fields to the views of its layout by id when built, and resets
 * them to null on unbind. After binding, the activity can use its toolbar title, list, empty-state
 * views and submit button directly. The activity gets this through ButterKnife.bind in onCreate,
 * which it calls after setContentView.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class TwoCancerResultActivity_ViewBinding implements Unbinder {
  private TwoCancerResultActivity target;

  @UiThread
  public TwoCancerResultActivity_ViewBinding(TwoCancerResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCancerResultActivity_ViewBinding(TwoCancerResultActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the lookup throw with the field name in
    // the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCancerResultActivity target = this.target;
    // Calling unbind twice throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means any later use of the views in the activity sees null.
    target.toolbarTitle = null;
    target.recyclerview = null;
    target.ivEmpty = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.btnSubmit = null;
  }
}
