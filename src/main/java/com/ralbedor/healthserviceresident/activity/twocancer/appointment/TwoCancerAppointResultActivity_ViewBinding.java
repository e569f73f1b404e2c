/*
 * Connects the nine view fields of TwoCancerAppointResultActivity to their layout views, checking
 * each id and type, and nulls them all on unbind(). A binding instance may be unbound only once.
 * The one-argument constructor needs the layout already set on the activity.
 */
package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class TwoCancerAppointResultActivity_ViewBinding implements Unbinder {
  private TwoCancerAppointResultActivity target;

  @UiThread
  public TwoCancerAppointResultActivity_ViewBinding(TwoCancerAppointResultActivity target) {
    // The decor view is the search root, so the activity's content view must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoCancerAppointResultActivity_ViewBinding(TwoCancerAppointResultActivity target,
      View source) {
    this.target = target;

    // A missing id or a wrong view class stops binding with an error naming the field in quotes,
    // and the lookups after it are then not made.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivQRcode = Utils.findRequiredViewAsType(source, R.id.iv_QRcode, "field 'ivQRcode'", ImageView.class);
    target.tvOrderOrgn = Utils.findRequiredViewAsType(source, R.id.tv_orderOrgn, "field 'tvOrderOrgn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrderProject = Utils.findRequiredViewAsType(source, R.id.tv_orderProject, "field 'tvOrderProject'", TextView.class);
    target.llSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
    target.llFail = Utils.findRequiredViewAsType(source, R.id.ll_fail, "field 'llFail'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tv_errorMsg, "field 'tvErrorMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoCancerAppointResultActivity target = this.target;
    // Clearing target before the fields makes any repeat call fail here rather than null the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivQRcode = null;
    target.tvOrderOrgn = null;
    target.tvOrderTime = null;
    target.tvOrderProject = null;
    target.llSuccess = null;
    target.llFail = null;
    target.btnSubmit = null;
    target.tvErrorMsg = null;
  }
}
