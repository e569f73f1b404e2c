/*
 * Attaches the views of an inflated layout to the fields of an IOTBaseFragment, and sends clicks
 * on the date view to that fragment's onClick. The constructor looks up each view by id; the
 * required lookups throw if a view is missing or has the wrong type. unbind() undoes this: it
 * nulls every field and detaches the click listener. The two calls form a pair: bind once, then
 * unbind once, because a second unbind throws.
 */
package com.ralbedor.healthserviceresident.fragment.smartbracelet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class IOTBaseFragment_ViewBinding implements Unbinder {
  private IOTBaseFragment target;

  /**
   * Keeps the date view so unbind() can remove the click listener that the constructor attached to
   * it.
   */
  private View view2131296824;

  @UiThread
  public IOTBaseFragment_ViewBinding(final IOTBaseFragment target, View source) {
    this.target = target;

    View view;
    target.llty_data = Utils.findRequiredView(source, R.id.llty_data, "field 'llty_data'");
    target.no_data_layout = Utils.findRequiredView(source, R.id.no_data_layout, "field 'no_data_layout'");
    target.tv_emptyMsg = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'tv_emptyMsg'", TextView.class);
    target.tv_recentMeasureType = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'tv_recentMeasureType'", TextView.class);
    target.tv_recentMeasureTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'tv_recentMeasureTime'", TextView.class);
    target.llty_hr_item = Utils.findRequiredView(source, R.id.llty_hr_item, "field 'llty_hr_item'");
    target.llty_bp_item = Utils.findRequiredView(source, R.id.llty_bp_item, "field 'llty_bp_item'");
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_highvalue = Utils.findRequiredViewAsType(source, R.id.tv_highvalue, "field 'tv_highvalue'", TextView.class);
    target.tv_lowvalue = Utils.findRequiredViewAsType(source, R.id.tv_lowvalue, "field 'tv_lowvalue'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.item_date, "field 'tv_chooseDate' and method 'onClick'");
    target.tv_chooseDate = Utils.castView(view, R.id.item_date, "field 'tv_chooseDate'", TextView.class);
    view2131296824 = view;
    // The debouncing listener drops a click that comes while an earlier click is still being
    // handled, so one tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IOTBaseFragment target = this.target;
    // The target is cleared just below, so a second unbind() reaches this line with null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llty_data = null;
    target.no_data_layout = null;
    target.tv_emptyMsg = null;
    target.tv_recentMeasureType = null;
    target.tv_recentMeasureTime = null;
    target.llty_hr_item = null;
    target.llty_bp_item = null;
    target.tv_value = null;
    target.tv_unit = null;
    target.tv_highvalue = null;
    target.tv_lowvalue = null;
    target.tv_chooseDate = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener after unbinding.
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
