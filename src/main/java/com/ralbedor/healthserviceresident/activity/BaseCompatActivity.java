/*
 * Base for the app's screens. It adds a shared progress dialog, which screens show before a
 * request and dismiss in its callbacks, and resources that ignore the system font-size setting.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.netease.nim.uikit.common.activity.UI;

public abstract class BaseCompatActivity extends UI {


  //进度框
  protected ProgressDialog progressDialog = null;

  /**
   * 显示进度框
   */
  protected void showProgressDialog(String message, String title, DialogInterface.OnClickListener listener) {
    // If a dialog is already showing, this call does nothing and the new message is not shown; a
    // dialog that exists but is hidden is replaced.
    if (this.progressDialog == null || !this.progressDialog.isShowing()) {
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      this.progressDialog.setMessage(message);
      this.progressDialog.setIndeterminate(false);
      this.progressDialog.setCancelable(false);
      this.progressDialog.setButton(title, listener);
      // An exception from show() is printed and swallowed so the caller goes on.
      try {
        this.progressDialog.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 取消进度框
   */
  protected void dismissProgressDialog() {
    if (progressDialog != null) {
      progressDialog.dismiss();
      // Nulling the field lets the next showProgressDialog build a fresh dialog.
      progressDialog = null;
    }
  }

  /**
   * 针对软件字体大小无效的修复
   */
  @Override
  public Resources getResources() {
    Resources resources = super.getResources();
    Configuration cf = resources.getConfiguration();
    DisplayMetrics dm = resources.getDisplayMetrics();
    // The configuration's font scale is forced to 1 in place. From API 17 a configuration context
    // supplies new resources and scaledDensity is set to density times 1, so sp units size like
    // dp.
    if (null != resources && cf.fontScale != 1) {
      cf.fontScale = 1;
      if (Build.VERSION.SDK_INT >= 17) {
        Context configurationContext = createConfigurationContext(cf);
        resources = configurationContext.getResources();
        dm.scaledDensity = dm.density * cf.fontScale;
      } else {
        resources.updateConfiguration(cf, dm);
      }
    }
    return resources;
  }
}
