/*
 * Fills the four view fields of ScheduleByDateFragment with views looked up by id in the inflated
 * layout and checked against each field's type. unbind sets those fields back to null.
 * ButterKnife.bind in the fragment's onCreateView creates the instance.
 */
package com.ralbedor.healthserviceresident.fragment.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class ScheduleByDateFragment_ViewBinding implements Unbinder {
  private ScheduleByDateFragment target;

  @UiThread
  public ScheduleByDateFragment_ViewBinding(ScheduleByDateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent, rather
    // than leaving the field null.
    target.mRecyclerViewDate = Utils.findRequiredViewAsType(source, R.id.recyclerview_date, "field 'mRecyclerViewDate'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctor, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmpty'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleByDateFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewDate = null;
    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.mEmptyView = null;
  }
}
