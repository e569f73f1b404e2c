/*
 * Fills the three view fields of ScheduleDoctorListFragment from the inflated layout by id and
 * type, and sets them back to null in unbind. There is no date strip field, matching that
 * fragment's layout.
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

public class ScheduleDoctorListFragment_ViewBinding implements Unbinder {
  private ScheduleDoctorListFragment target;

  @UiThread
  public ScheduleDoctorListFragment_ViewBinding(ScheduleDoctorListFragment target,
      View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing, so the fragment never holds a
    // null view field after binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctor, "field 'mRecyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tvEmpty'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'mEmptyView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDoctorListFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvEmpty = null;
    target.mEmptyView = null;
  }
}
