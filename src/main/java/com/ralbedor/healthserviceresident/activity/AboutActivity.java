/*
 * Shows an about screen: onCreate inflates the layout, binds views through ButterKnife, enables
 * the toolbar and writes the version line. A tap on the check-new-version row asks VersionManager
 * to check for an update.
 */
package com.ralbedor.healthserviceresident.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.BuildConfig;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.VersionManager;

/**
 * 说明：关于
 */

public class AboutActivity extends BaseCompatActivity {

  @BindView(R.id.toolbar_title)          TextView         toolbarTitle;
  @BindView(R.id.tv_cur_version)         TextView         tv_cur_version;
  @BindView(R.id.rlty_check_new_version) RelativeLayout   rlty_check_new_version;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
    ButterKnife.bind(this);
    setToolBar(R.id.toolbar, true);
    toolbarTitle.setText("关于");

    // The label joins the app's version name with BuildConfig.SVN_REVISION as the build number;
    // when Contants.isOnline is false, a test-build marker is added inside the brackets.
    String cur_version = SystemUtils.getVersionName(this);
    String version_info = "";
    if (Contants.isOnline)
      version_info = "无锡健康e家 V" + cur_version + "(build:" + BuildConfig.SVN_REVISION + ")";
    else
      version_info = "无锡健康e家 V" + cur_version + "(build:" + BuildConfig.SVN_REVISION + ",测试版)";
    tv_cur_version.setText(version_info);

  }


  @OnClick( {R.id.rlty_check_new_version})
  public void onClick(View view) {
    int i = view.getId();
    // Only the check-version row is wired to this handler, so other ids are ignored.
    if (i == R.id.rlty_check_new_version) {
      VersionManager.getInstance().checkNewVersionSimple(this,false);
    }
  }


}
