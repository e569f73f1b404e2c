/*
 * Connects AppointmentDepartmentListNewActivity's fields to its layout and routes tv_save clicks
 * to its onClick method. Each view is looked up by id under the given root and cast to the field's
 * type. Butter Knife's findRequiredView fails with the field name in its message if a required id
 * is missing. unbind reverses every assignment and detaches the click listener, and it can run
 * only once.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentDepartmentListNewActivity_ViewBinding implements Unbinder {
  private AppointmentDepartmentListNewActivity target;

  /**
   * Keeps the tv_save view so that unbind can remove the click listener it attached.
   */
  private View view2131297857;

  @UiThread
  public AppointmentDepartmentListNewActivity_ViewBinding(
      AppointmentDepartmentListNewActivity target) {
    // With no explicit root, the activity window's decor view is searched, which covers the
    // content view that ButterKnife.bind is called after.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDepartmentListNewActivity_ViewBinding(
      final AppointmentDepartmentListNewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    // One lookup serves both the tvRight field and the onClick method. That is why the error text
    // names both, and why the raw view is cast separately.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_save, "field 'tvRight'", TextView.class);
    view2131297857 = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat taps before they reach
    // target.onClick, so one burst of taps starts one notifyShowAppointRule call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivHospitalHead = Utils.findRequiredViewAsType(source, R.id.iv_hospital_head, "field 'ivHospitalHead'", ImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.mRecyclerViewDepart = Utils.findRequiredViewAsType(source, R.id.recyclerview_depart, "field 'mRecyclerViewDepart'", RecyclerView.class);
    target.mRecyclerViewSubDepart = Utils.findRequiredViewAsType(source, R.id.recyclerview_sub_depart, "field 'mRecyclerViewSubDepart'", RecyclerView.class);
    target.llLinear = Utils.findRequiredViewAsType(source, R.id.ll_linear, "field 'llLinear'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
    target.rltyHead = Utils.findRequiredViewAsType(source, R.id.rlty_head, "field 'rltyHead'", RelativeLayout.class);
    target.frameLayoutHead = Utils.findRequiredViewAsType(source, R.id.frameLayoutHead, "field 'frameLayoutHead'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDepartmentListNewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.ivHospitalHead = null;
    target.tvHospitalName = null;
    target.mRecyclerViewDepart = null;
    target.mRecyclerViewSubDepart = null;
    target.llLinear = null;
    target.ivEmpty = null;
    target.emptyView = null;
    target.emptyViewLinear = null;
    target.rltyHead = null;
    target.frameLayoutHead = null;

    // Detaching the listener drops the anonymous class's reference to the activity, and clearing
    // the field then releases the view.
    view2131297857.setOnClickListener(null);
    view2131297857 = null;
  }
}
