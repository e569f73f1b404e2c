/*
 * Shows the signed-out ("com") home screen: a banner, a paged module grid and a more link that
 * opens health news. onCreateView inflates and binds the layout only once and caches it in
 * rootView. Every call to onCreateView then schedules a loading dialog, hides the scroll view,
 * sets up the banner with an empty entry list, and builds a new "com" HomeModuleController around
 * the views. Data left by the splash screen in SplashActivity.pendingData goes to AppNavigator
 * once and is then cleared. When the parent reports this fragment as hidden, onVisibilityChanged
 * re-attaches the more button to the controller.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.SplashActivity;
import com.ralbedor.healthserviceresident.activity.health_article.HealthEducationActivity;
import com.ralbedor.healthserviceresident.utils.AppNavigator;
import com.ralbedor.healthserviceresident.utils.HomeModuleController;
import com.ralbedor.healthserviceresident.vo.HomeMenuBeans;
import com.ralbedor.healthserviceresident.widget.BannerAdHelper;
import com.ralbedor.healthserviceresident.widget.CustomViewPager;
import com.ralbedor.healthserviceresident.widget.MoveRecyleView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class MergedModuleNoLoginFragment extends BaseFragment {

    /** RecyclerView：入口列表 */
    @BindView(R.id.listView)
    RecyclerView listView;

    /** 页面主滚动容器 */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    /** Banner 容器 */
    @BindView(R.id.banner_view)
    RelativeLayout bannerView;

    /** 总容器 */
    @BindView(R.id.container)
    LinearLayout container;

    /** Banner 自定义 ViewPager */
    @BindView(R.id.ad_viewpager)
    CustomViewPager adViewpager;

    /** Banner 指示点容器 */
    @BindView(R.id.ad_points)
    LinearLayout adPoints;

    /** Banner 主体 */
    @BindView(R.id.banner)
    Banner banner;

    /** 模块列表 */
    @BindView(R.id.recyclerview)
    MoveRecyleView mRecyclerView;

    /** 模块分页指示点 */
    @BindView(R.id.module_points)
    LinearLayout modulePoints;

    /**「更多」按钮：跳健康资讯 */
    @BindView(R.id.tv_more)
    TextView tvMore;

    // -------------------- 运行态字段 --------------------
    private View rootView;
    /**
     * Replaced on every onCreateView by setupBanner, which runs before the controller is built so
     * that attachBanner never gets null.
     */
    private BannerAdHelper bannerHelper;
    /**
     * Null until the first onCreateView. onVisibilityChanged checks for null because the parent
     * can notify this fragment before its view exists.
     */
    private HomeModuleController moduleController;

    // -------------------- 生命周期 --------------------
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Later calls reuse the cached view and skip binding, because the fields already point
        // into it. The steps after this block still run every time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_merged_module, container, false);
            ButterKnife.bind(this, rootView);
        }

        // 延迟 50ms 显示加载框
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogMaker.showProgressDialog(getActivity(), "加载中");
            }
        }, 50);

        // 初始隐藏主体
        scrollView.setVisibility(View.GONE);

        // 「更多」→ 打开“健康资讯（com）”列表
        tvMore.setOnClickListener(this::openNewsEducation);

        // 1) 初始化 Banner
        setupBanner();

        // 2) 初始化模块网格/控制器（类型 com）
        moduleController = new HomeModuleController(
                getActivity(),
                listView,
                modulePoints,
                mRecyclerView,
                "com",
                scrollView
        );
        moduleController.attachBanner(bannerView, bannerHelper);
        moduleController.attachMoreButton(tvMore);

        // 3) 处理开屏透传的数据，处理后清空
        if (SplashActivity.pendingData != null) {
            AppNavigator.handleSplashData(SplashActivity.pendingData, getActivity(), "com");
            SplashActivity.pendingData = null;
        }

        return rootView;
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

    // -------------------- 私有方法 --------------------

    /** 打开“健康资讯（com）” */
    private void openNewsEducation(View view) {
             HealthEducationActivity.start(getActivity(), "健康资讯","com");
    }

    /** 初始化 Banner */
    private void setupBanner() {
        bannerHelper = new BannerAdHelper(banner, getActivity(), adPoints, "com");
        // 传入空列表
        ArrayList<HomeMenuBeans.EntryDTO> adList = new ArrayList<>();
        // The empty list starts the helper with no banner entries.
        bannerHelper.setEntries(adList);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        // Only a change to hidden does anything: the more button is re-attached. A change to
        // visible is ignored.
        if (!isVisible) {
            if (moduleController != null) {
                moduleController.attachMoreButton(tvMore);
            }
        }
    }
}
