/*
 * Connects the layout views of a TwoCancerRecordListActivity to its title, toolbar, tab and pager
 * fields when built, and sets them back to null when unbind is called. Building it needs the
 * activity's content view to be in place, because each lookup runs against the window.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class TwoCancerRecordListActivity_ViewBinding implements Unbinder {
  private TwoCancerRecordListActivity target;

  @UiThread
  public TwoCancerRecordListActivity_ViewBinding(TwoCancerRecordListActivity target) {
    // The one-argument form searches the whole window from the decor view, so it only finds views
    // once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCancerRecordListActivity_ViewBinding(TwoCancerRecordListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class, and the quoted field
    // name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCancerRecordListActivity target = this.target;
    // A second unbind fails at once instead of clearing fields on an activity that is no longer
    // held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read as null, so any later use of them must come
    // before unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tablayout = null;
    target.pager = null;
  }
}
