/*
 * Binds the views of a MergedMeFragment layout to the fragment's fields and sends taps on four of
 * those views to the fragment's single onClick handler. unbind undoes all of this. The constructor
 * needs the inflated layout as its source and runs on the UI thread. unbind may be called only
 * once. The four private View fields keep the clickable views so that unbind can remove their
 * listeners, including the three views that have no field on the fragment.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;

public class MergedMeFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind call detects the null and throws.
   */
  private MergedMeFragment target;

  /**
   * These four views are held only so that unbind can detach their click listeners.
   */
  private View ivHeadView;
  private View ivShareQrcodeView;
  private View llMyAppointmentView;
  private View llMyDoctorsignView;

  @UiThread
  public MergedMeFragment_ViewBinding(final MergedMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source. The description string names
    // both the field and the method, so that failure points at both.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", HeadImageView.class);
    ivHeadView = view;
    // Clicks arriving in quick succession are debounced. All four listeners pass the tapped view
    // to the same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.rltyHead = Utils.findRequiredViewAsType(source, R.id.rlty_head, "field 'rltyHead'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // The share QR code view is bound only for its click, with no field on the fragment. The same
    // applies to the two rows below.
    view = Utils.findRequiredView(source, R.id.iv_share_qrcode, "method 'onClick'");
    ivShareQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_appointment, "method 'onClick'");
    llMyAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_doctorsign, "method 'onClick'");
    llMyDoctorsignView = view;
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
    MergedMeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so an exception partway through still
    // leaves the binding marked as cleared.
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.ivStar = null;
    target.tvAddress = null;
    target.rltyHead = null;
    target.recyclerview = null;
    target.scrollview = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captured
    // the fragment.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivShareQrcodeView.setOnClickListener(null);
    ivShareQrcodeView = null;
    llMyAppointmentView.setOnClickListener(null);
    llMyAppointmentView = null;
    llMyDoctorsignView.setOnClickListener(null);
    llMyDoctorsignView = null;
  }
}
