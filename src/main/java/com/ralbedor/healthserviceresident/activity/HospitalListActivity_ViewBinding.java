/*
 * Binds HospitalListActivity's annotated fields to views found by id in a source view, and routes
 * clicks on the cancel view to the activity's onClick. unbind reverses this: it nulls each field,
 * detaches the click listener, and refuses a second call.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SearchEditText;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  private View tvCancelView;

  @UiThread
  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    // The default source is the window's decor view, so the layout must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalListActivity_ViewBinding(final HospitalListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name in its message if the id is missing from the
    // layout or has the wrong view type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.et_searchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'et_searchText'", SearchEditText.class);
    // tv_cancel is both a field and a click target, so it is found once, then cast for the field
    // and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Kept so unbind can remove the click listener.
    tvCancelView = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital_search, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalListActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.et_searchText = null;
    target.tvCancel = null;
    target.mRecyclerView = null;
    target.mRecyclerViewSearch = null;
    target.emptyView = null;
    target.emptyViewLinear = null;

    // Detaches the listener so the view no longer references the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
