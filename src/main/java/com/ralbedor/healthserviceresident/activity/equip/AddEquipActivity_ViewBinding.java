/*
 * Connects AddEquipActivity to its layout. The constructor looks up each view by id inside source,
 * stores it in the activity's fields, and attaches click listeners that call commit and
 * chooseChannel. The two clickable views are kept so unbind can detach their listeners. unbind
 * clears the target and every field it set, and a second call throws because the target is already
 * null.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class AddEquipActivity_ViewBinding implements Unbinder {
  private AddEquipActivity target;

  private View btnCommitView;
  private View rlChannelView;

  @UiThread
  public AddEquipActivity_ViewBinding(AddEquipActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEquipActivity_ViewBinding(final AddEquipActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvChannel = Utils.findRequiredViewAsType(source, R.id.tv_channel, "field 'tvChannel'", TextView.class);
    target.tvChannelInfo = Utils.findRequiredViewAsType(source, R.id.tv_channelInfo, "field 'tvChannelInfo'", TextView.class);
    target.llChannelInfo = Utils.findRequiredViewAsType(source, R.id.ll_channelInfo, "field 'llChannelInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    btnCommitView = view;
    // The debouncing listener ignores clicks that follow too quickly after one another, so a
    // double tap does not run commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_channel, "method 'chooseChannel'");
    rlChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseChannel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEquipActivity target = this.target;
    // Reading the target into a local first lets its fields be cleared after the stored reference
    // itself is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.tvName = null;
    target.tvModel = null;
    target.tvBrand = null;
    target.tvType = null;
    target.tvCompany = null;
    target.tvCode = null;
    target.tvChannel = null;
    target.tvChannelInfo = null;
    target.llChannelInfo = null;

    // Removing the listeners stops them from calling back into a target that is no longer bound.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rlChannelView.setOnClickListener(null);
    rlChannelView = null;
  }
}
