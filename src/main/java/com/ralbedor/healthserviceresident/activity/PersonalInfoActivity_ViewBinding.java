/*
 * Connects PersonalInfoActivity's view fields and click handling to views found under a source
 * view, and undoes this in unbind. Eleven views (the head, name, nickname, mobile, idcard,
 * address, sign, education, occupation and disease rows, plus the iv_head image) get a debounced
 * click listener that forwards to the target's single onClick, which must tell them apart by view
 * id. The title and twelve text views are only assigned. The education, occupation and disease
 * rows are listened to but never stored in the target. unbind nulls every assigned target field
 * and removes every listener, and a second call throws.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.netease.nim.demo.rts.common.imageview.HeadImageView;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared and unbind must
   * not run again.
   */
  private PersonalInfoActivity target;

  /**
   * This field and the ten below hold the eleven clicked views in the order they are bound, from
   * rlty_head to rlty_disease. unbind uses them to remove each listener, including the listeners
   * on the three rows the target never stores.
   */
  private View view2131297341;

  private View view2131297346;

  private View view2131297348;

  private View view2131297345;

  private View view2131297344;

  private View view2131297323;

  private View view2131297354;

  private View view2131296864;

  private View view2131297337;

  private View view2131297350;

  private View view2131297336;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // The activity window's decor view is the search root, so every required id must exist in that
    // window's hierarchy or binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The untyped view is kept for the listener and the cast one goes to the target's field. The
    // description names both the field and the method so a failed lookup reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.rlty_head, "field 'rlty_head' and method 'onClick'");
    target.rlty_head = Utils.castView(view, R.id.rlty_head, "field 'rlty_head'", RelativeLayout.class);
    view2131297341 = view;
    // Each listener passes the clicked view through unchanged, so onClick receives rows and
    // iv_head alike and has to switch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_name, "field 'rlty_name' and method 'onClick'");
    target.rlty_name = Utils.castView(view, R.id.rlty_name, "field 'rlty_name'", RelativeLayout.class);
    view2131297346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_nickname, "field 'rlty_nickname' and method 'onClick'");
    target.rlty_nickname = Utils.castView(view, R.id.rlty_nickname, "field 'rlty_nickname'", RelativeLayout.class);
    view2131297348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_mobile, "field 'rlty_mobile' and method 'onClick'");
    target.rlty_mobile = Utils.castView(view, R.id.rlty_mobile, "field 'rlty_mobile'", RelativeLayout.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_idcard, "field 'rlty_idcard' and method 'onClick'");
    target.rlty_idcard = Utils.castView(view, R.id.rlty_idcard, "field 'rlty_idcard'", RelativeLayout.class);
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_address, "field 'rlty_address' and method 'onClick'");
    // Unlike the other rows, rlty_address is cast to LinearLayout, and castView throws if the
    // layout declares a different type for that id.
    target.rlty_address = Utils.castView(view, R.id.rlty_address, "field 'rlty_address'", LinearLayout.class);
    view2131297323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_sign, "field 'rlty_sign' and method 'onClick'");
    target.rlty_sign = Utils.castView(view, R.id.rlty_sign, "field 'rlty_sign'", RelativeLayout.class);
    view2131297354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onClick'");
    // iv_head is a HeadImageView. A tap on the picture and a tap on the rlty_head row both reach
    // onClick, but with different ids.
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", HeadImageView.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These text views only show values: they are found and type-checked with no listener, so
    // unbind only has to null them.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_mobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
    target.tv_idcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tv_idcard'", TextView.class);
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
    target.tv_occupation = Utils.findRequiredViewAsType(source, R.id.tv_occupation, "field 'tv_occupation'", TextView.class);
    target.tv_disease = Utils.findRequiredViewAsType(source, R.id.tv_disease, "field 'tv_disease'", TextView.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_realName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tv_realName'", TextView.class);
    // This row is described only by "method 'onClick'": it is found and listened to, but no target
    // field receives it, so its only reference is view2131297337. The occupation and disease rows
    // below work the same way.
    view = Utils.findRequiredView(source, R.id.rlty_education, "method 'onClick'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_occupation, "method 'onClick'");
    view2131297350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlty_disease, "method 'onClick'");
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A repeated unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target fields are cleared first, so the activity no longer holds views once unbinding is
    // done.
    target.toolbarTitle = null;
    target.rlty_head = null;
    target.rlty_name = null;
    target.rlty_nickname = null;
    target.rlty_mobile = null;
    target.rlty_idcard = null;
    target.rlty_address = null;
    target.rlty_sign = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_nickname = null;
    target.tv_mobile = null;
    target.tv_idcard = null;
    target.tv_address1 = null;
    target.tv_address2 = null;
    target.tv_sex = null;
    target.tv_education = null;
    target.tv_occupation = null;
    target.tv_disease = null;
    target.tv_sign = null;
    target.tv_realName = null;

    // Each kept view then loses its listener, so the anonymous listeners, which capture target, no
    // longer tie the activity to these views.
    view2131297341.setOnClickListener(null);
    view2131297341 = null;
    view2131297346.setOnClickListener(null);
    view2131297346 = null;
    view2131297348.setOnClickListener(null);
    view2131297348 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
    view2131297323.setOnClickListener(null);
    view2131297323 = null;
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131297350.setOnClickListener(null);
    view2131297350 = null;
    view2131297336.setOnClickListener(null);
    view2131297336 = null;
  }
}
