/*
 * Binds WebviewForAppointActivity's view fields for ButterKnife. The constructor first runs the
 * base binding, then looks up each view by ID under a root view and assigns it to the matching
 * field. unbind clears those fields before clearing the base binding.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class WebviewForAppointActivity_ViewBinding extends WebviewBase_ViewBinding {
  private WebviewForAppointActivity target;

  @UiThread
  public WebviewForAppointActivity_ViewBinding(WebviewForAppointActivity target) {
    // Uses the activity's decor view as the root, so every ID must exist somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewForAppointActivity_ViewBinding(WebviewForAppointActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type; the quoted text
    // names the field in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pbar_more, "field 'progressBar'", ProgressBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WebviewForAppointActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.ivBack = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.rlTop = null;

    // The base binding is cleared only after this class's own fields.
    super.unbind();
  }
}
