/*
 * Connects MineFragment's annotated view fields to the views of its inflated layout, then releases
 * them. The constructor looks up each view by id and expected type and assigns it to the fragment,
 * failing when a required view is missing. unbind clears the same fields, so the fragment stops
 * holding the views, and it may be called only once.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.uikit.common.ui.imageview.HeadImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted field description is used only in the error message when the view is missing or
    // has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", HeadImageView.class);
    target.tvHeadEdit = Utils.findRequiredViewAsType(source, R.id.tv_head_edit, "field 'tvHeadEdit'", TextView.class);
    target.recyclerViewMine = Utils.findRequiredViewAsType(source, R.id.recyclerViewMine, "field 'recyclerViewMine'", RecyclerView.class);
    target.tvHomeGroup = Utils.findRequiredViewAsType(source, R.id.tv_homeGroup, "field 'tvHomeGroup'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    target.llHomeGroup = Utils.findRequiredViewAsType(source, R.id.ll_homeGroup, "field 'llHomeGroup'", LinearLayout.class);
    target.llSuggest = Utils.findRequiredViewAsType(source, R.id.ll_suggest, "field 'llSuggest'", LinearLayout.class);
    target.llSetting = Utils.findRequiredViewAsType(source, R.id.ll_setting, "field 'llSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so this binding no longer holds the fragment.
    this.target = null;

    target.tvName = null;
    target.ivHead = null;
    target.tvHeadEdit = null;
    target.recyclerViewMine = null;
    target.tvHomeGroup = null;
    target.tvSuggest = null;
    target.tvSetting = null;
    target.llHomeGroup = null;
    target.llSuggest = null;
    target.llSetting = null;
  }
}
