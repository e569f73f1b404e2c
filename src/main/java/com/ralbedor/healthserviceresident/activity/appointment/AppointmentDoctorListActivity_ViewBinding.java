/*
 * Binds the doctor list activity's title, tab strip and pager fields to their views, and clears
 * them in unbind; a missing required view makes binding throw rather than leave a field null.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AppointmentDoctorListActivity_ViewBinding implements Unbinder {
  private AppointmentDoctorListActivity target;

  @UiThread
  public AppointmentDoctorListActivity_ViewBinding(AppointmentDoctorListActivity target) {
    // The window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDoctorListActivity_ViewBinding(AppointmentDoctorListActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDoctorListActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
