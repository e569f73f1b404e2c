/*
 * Connects the six view fields of AppointmentHistoryListActivity to views in its layout, and
 * releases them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches a given root view. Each lookup fills one field of the target.
 * unbind clears those fields and may run only once per binding.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.uikit.common.ui.ptr.PullToRefreshListView;

public class AppointmentHistoryListActivity_ViewBinding implements Unbinder {
  private AppointmentHistoryListActivity target;

  @UiThread
  public AppointmentHistoryListActivity_ViewBinding(AppointmentHistoryListActivity target) {
    // The decor view is the window's root, so any view in the activity's content can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHistoryListActivity_ViewBinding(AppointmentHistoryListActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type; the quoted text names the field
    // in the error raised otherwise.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.refresh_listView, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentHistoryListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.mPullRefreshListView = null;
    target.ivEmpty = null;
    target.toolbar = null;
  }
}
