/*
 * Looks up the six views of WebViewLoadHtmlStringActivity by id and assigns them to its
 * package-visible fields, and clears them again on unbind. The one-argument constructor searches
 * the activity's decor view. findRequiredViewAsType throws if an id is missing or the view has
 * another type, naming the field in the message.
 */
package com.ralbedor.healthserviceresident.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;

public class WebViewLoadHtmlStringActivity_ViewBinding implements Unbinder {
  private WebViewLoadHtmlStringActivity target;

  @UiThread
  public WebViewLoadHtmlStringActivity_ViewBinding(WebViewLoadHtmlStringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewLoadHtmlStringActivity_ViewBinding(WebViewLoadHtmlStringActivity target,
      View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pbarMore = Utils.findRequiredViewAsType(source, R.id.pbar_more, "field 'pbarMore'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewLoadHtmlStringActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvSave = null;
    target.toolbar = null;
    target.pbarMore = null;
    target.webView = null;
  }
}
