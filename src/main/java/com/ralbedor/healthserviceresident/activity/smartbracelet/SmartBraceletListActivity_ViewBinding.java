/*
 * Looks up each @BindView view of SmartBraceletListActivity by its id and assigns it to the
 * matching activity field, then nulls those fields on unbind. The one-argument constructor
 * searches the window's decor view, so setContentView must already have run.
 * findRequiredViewAsType fails with a message naming the field when an id is not found or the view
 * has the wrong type.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.ralbedor.healthserviceresident.R;

public class SmartBraceletListActivity_ViewBinding implements Unbinder {
  private SmartBraceletListActivity target;

  @UiThread
  public SmartBraceletListActivity_ViewBinding(SmartBraceletListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartBraceletListActivity_ViewBinding(SmartBraceletListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.btDeviceListView = Utils.findRequiredViewAsType(source, R.id.btDevice_listView, "field 'btDeviceListView'", SwipeMenuListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.btnAddDevice = Utils.findRequiredViewAsType(source, R.id.btn_addDevice, "field 'btnAddDevice'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartBraceletListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.toolbarTitle = null;
    target.ivRight = null;
    target.btDeviceListView = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.btnAddDevice = null;
  }
}
