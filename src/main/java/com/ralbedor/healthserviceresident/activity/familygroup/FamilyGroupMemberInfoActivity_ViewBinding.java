/*
 * Binds FamilyGroupMemberInfoActivity's fields and sends clicks on six rows to the activity's
 * single onClick(View). rlty_switch_account serves as both a bound field and a click source; the
 * other five rows only get listeners. Each clickable view is kept in a field so unbind can detach
 * its listener, after which the activity's view fields are nulled and further unbind calls throw.
 */
package com.ralbedor.healthserviceresident.activity.familygroup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;

public class FamilyGroupMemberInfoActivity_ViewBinding implements Unbinder {
  private FamilyGroupMemberInfoActivity target;

  /**
   * The six view fields hold the click sources. They are read only in unbind, to remove the
   * listeners.
   */
  private View view2131297355;

  private View view2131297349;

  private View view2131297343;

  private View view2131297342;

  private View view2131297325;

  private View view2131297324;

  @UiThread
  public FamilyGroupMemberInfoActivity_ViewBinding(FamilyGroupMemberInfoActivity target) {
    // Uses the activity's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyGroupMemberInfoActivity_ViewBinding(final FamilyGroupMemberInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", HeadImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_note = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tv_note'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    // findRequiredView plus castView lets the same view serve as the rltySwitch field and as a
    // click source. Either call throws if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.rlty_switch_account, "field 'rltySwitch' and method 'onClick'");
    target.rltySwitch = Utils.castView(view, R.id.rlty_switch_account, "field 'rltySwitch'", RelativeLayout.class);
    view2131297355 = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row forwards to the same onClick and passes the clicked view.
        target.onClick(p0);
      }
    });
    // From here on the rows are not stored on the activity. The quoted text mentions only the
    // method because the view exists just to carry the listener.
    view = Utils.findRequiredView(source, R.id.rlty_note, "method 'onClick'");
    view2131297349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_health_record, "method 'onClick'");
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_health_data, "method 'onClick'");
    view2131297342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_appointment, "method 'onClick'");
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_anke, "method 'onClick'");
    view2131297324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FamilyGroupMemberInfoActivity target = this.target;
    // A second call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_nickname = null;
    target.tv_note = null;
    target.tv_address = null;
    target.tv_sign = null;
    target.rltySwitch = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so the
    // views no longer hold it.
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297349.setOnClickListener(null);
    view2131297349 = null;
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131297342.setOnClickListener(null);
    view2131297342 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
  }
}
