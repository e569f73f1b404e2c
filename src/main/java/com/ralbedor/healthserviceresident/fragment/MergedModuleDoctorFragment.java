/*
 * Builds the doctor-side ("doc") home tab: a banner, a paged module grid and a more link that
 * opens the health education list. bindViews binds the views, creates the BannerAdHelper with the
 * banner container hidden, and then calls onCurrent. onCurrent turns off the light status bar and
 * sets the status bar colour to R.color.status_bar_bg. It builds one HomeModuleController over the
 * bound views and the banner, and re-attaches the more button on every call. Because onCurrent
 * reads the bound views and bannerHelper, it must not run before bindViews.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.health_article.HealthEducationActivity;
import com.ralbedor.healthserviceresident.utils.HomeModuleController;
import com.ralbedor.healthserviceresident.utils.statusbar.StatusBarUtils;
import com.ralbedor.healthserviceresident.utils.statusbar.SystemBarHelper;
import com.netease.nim.demo.main.fragment.MainTabFragment;
import com.ralbedor.healthserviceresident.widget.BannerAdHelper;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.MoveRecyleView;
import com.youth.banner.Banner;

public class MergedModuleDoctorFragment extends MainTabFragment {

    // ======== 视图绑定 ========
    @BindView(R.id.listView)
    RecyclerView listView;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.banner_view)
    RelativeLayout bannerView;

    @BindView(R.id.container)
    LinearLayout container;

    @BindView(R.id.ad_viewpager)
    CustomViewPager adViewpager;

    @BindView(R.id.ad_points)
    LinearLayout adPoints;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.module_points)
    LinearLayout modulePoints;

    @BindView(R.id.recyclerview)
    MoveRecyleView mRecyclerView;

    @BindView(R.id.tv_more)
    TextView tvMore;

    /**
     * Set in setupBanner and passed to the controller only when the controller is first created,
     * so a later replacement does not reach the controller.
     */
    private  BannerAdHelper bannerHelper;
    // ======== 控制器 ========
     HomeModuleController moduleController;

    // ======== 方法 ========

    @Override
    protected void bindViews() {
        ButterKnife.bind(this, getView());
        // setupBanner has to run before onCurrent. Otherwise attachBanner would receive a null
        // bannerHelper when the controller is created.
        setupBanner();
        onCurrent();
        // The method reference opens the "doc" health education list on each tap. onCurrent later
        // hands the same view to the controller through attachMoreButton.
        tvMore.setOnClickListener(this::openHealthEducation);
    }

    /** 打开健康教育页面 */
    private void openHealthEducation(View view) {
        HealthEducationActivity.start(getActivity(), "健康教育", "doc");
    }

    /** 初始化 Banner */
    private void setupBanner() {
        // The banner container starts hidden. Whether it is shown later depends on the controller,
        // which receives this view in onCurrent.
        bannerView.setVisibility(View.GONE);
        bannerHelper = new BannerAdHelper(banner, getActivity(), adPoints, "doc");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCurrent() {
        super.onCurrent();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Passing false turns the light status bar off for this tab. MainFragment turns it on.
            StatusBarUtils.setLightStatusBar(activity, false);
            SystemBarHelper.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.status_bar_bg));
        }
        // The null check builds the controller once per instance, so repeated onCurrent calls
        // never create a second controller over the same views. Only the more button binding is
        // refreshed.
        if (moduleController == null) {
            moduleController = new HomeModuleController(
                    getActivity(),
                    listView,
                    modulePoints,
                    mRecyclerView,
                    "doc",
                    scrollView
            );
            moduleController.attachBanner(bannerView, bannerHelper);
        }
        // Runs on every onCurrent, so the more button is re-attached each time the tab becomes
        // current.
        moduleController.attachMoreButton(tvMore);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
