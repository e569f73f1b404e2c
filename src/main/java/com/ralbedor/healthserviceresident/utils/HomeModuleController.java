/*
 * Drives the logged-out home screen: a horizontally paged 2×4 module grid with page dots, a news
 * list and a banner. The constructor wires both RecyclerViews and starts two independent requests.
 * When the module request finishes, whether it succeeds or fails, showContent dismisses the
 * progress dialog, reveals the scroll view, updates the banner and redraws the dots. The news
 * request only refreshes the list and the More button. attachBanner and attachMoreButton work
 * before or after the responses arrive, because each applies the current state and the callbacks
 * re-check the stored views.
 */
package com.ralbedor.healthserviceresident.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.LoginActivity;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.CommomService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.recyclerviewpagerlayout.PagerGridLayoutManager;
import com.ralbedor.healthserviceresident.recyclerviewpagerlayout.PagerGridSnapHelper;
import com.ralbedor.healthserviceresident.vo.HomeMenuBeans;
import com.ralbedor.healthserviceresident.vo.HomeToolsParams;
import com.ralbedor.healthserviceresident.vo.NewsData;
import com.ralbedor.healthserviceresident.widget.BannerAdHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 未登录首页的内容：模块网格（每页 2 行 4 列，带页码圆点）、健康资讯列表和广告栏。
 * 模块需要登录才能使用，点击时转到登录页。
 */
public class HomeModuleController {
    /**
     * One page holds ROW_COUNT × COLUMN_COUNT = 8 modules. showDots uses the same product to count
     * pages.
     */
    private static final int COLUMN_COUNT = 4;
    private static final int ROW_COUNT = 2;

    private final Activity activity;
    private final LinearLayout modulePoints;
    private final NestedScrollView scrollView;
    private final String type;
    private final List<HomeMenuBeans.EntryDTO> modules = new ArrayList<>();
    private final List<NewsData> news = new ArrayList<>();
    private final CommonAdapter<HomeMenuBeans.EntryDTO> moduleAdapter;
    private final CommonAdapter<NewsData> newsAdapter;
    private RelativeLayout bannerView;
    private TextView moreView;
    private BannerAdHelper bannerHelper;
    /**
     * Page the grid last reported as selected. The page listener writes it and showDots reads it
     * to pick the highlighted dot; it starts at 0.
     */
    private int curPage;

    public HomeModuleController(Activity activity, RecyclerView listView, LinearLayout modulePoints,
                                RecyclerView moduleView, String type, NestedScrollView scrollView) {
        this.activity = activity;
        this.modulePoints = modulePoints;
        this.scrollView = scrollView;
        this.type = type;

        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(ROW_COUNT, COLUMN_COUNT, PagerGridLayoutManager.HORIZONTAL);
        moduleView.setLayoutManager(layoutManager);
        new PagerGridSnapHelper().attachToRecyclerView(moduleView);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Page-size changes are ignored because showDots derives the page count from
                // modules itself.
                curPage = pageIndex;
                showDots();
            }
        });
        moduleAdapter = new CommonAdapter<HomeMenuBeans.EntryDTO>(activity, R.layout.listitem_module, modules) {
            @Override
            protected void convert(ViewHolder holder, HomeMenuBeans.EntryDTO dto, int position) {
                holder.setText(R.id.tv_module_name, dto.getName());
                // A null icon becomes empty so contains() cannot throw. An empty icon then goes to
                // the remote branch.
                String icon = dto.getIcon() == null ? "" : dto.getIcon();
                if (icon.contains("local://")) {
                    holder.setImageResource(R.id.iv_module_image, GetPic.getPic(icon.split("local://")[1]));
                } else {
                    ImageView imageView = holder.getView(R.id.iv_module_image);
                    // Any other icon string is handed to GlideUtil as the source, with fun_loading
                    // in both drawable slots.
                    GlideUtil.load(R.drawable.fun_loading, R.drawable.fun_loading, icon, imageView);
                }
            }
        };
        moduleAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Every module needs login on this screen, so the position is ignored and the
                // login page opens after a toast.
                ToastUtil.showLongToast("请先登录");
                HomeModuleController.this.activity.startActivity(new Intent(HomeModuleController.this.activity, LoginActivity.class));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        moduleView.setAdapter(moduleAdapter);

        listView.setLayoutManager(new LinearLayoutManager(activity));
        newsAdapter = new CommonAdapter<NewsData>(activity, R.layout.item_news, news) {
            @Override
            protected void convert(ViewHolder holder, NewsData data, int position) {
                holder.setText(R.id.tv_newsTitle, data.getTitle());
                holder.setText(R.id.tv_newsContent, "浏览量：" + data.getClicks() + "次");
                ImageView imageView = holder.getView(R.id.iv_newsContent);
                GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, data.getImageUrl(), imageView);
            }
        };
        newsAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes news directly, which works because newsAdapter was built over
                // this same list.
                NewsData data = news.get(position);
                if (TextUtils.isEmpty(data.getUrl())) {
                    ToastUtil.showLongToast("服务器数据异常，请稍后尝试");
                } else {
                    // The current time appended as a query makes each opened URL different. The
                    // same string goes in two argument positions of WebViewActivity.start.
                    String url = data.getUrl() + "?t=" + System.currentTimeMillis();
                    WebViewActivity.start(HomeModuleController.this.activity, "", url, data.getDigest(), url, data.getTitle(), data.getImageUrl());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        listView.setAdapter(newsAdapter);

        loadModules();
        loadNews();
    }

    /** 广告栏：有广告时显示 */
    public void attachBanner(RelativeLayout bannerView, BannerAdHelper bannerHelper) {
        this.bannerView = bannerView;
        this.bannerHelper = bannerHelper;
        // Uses the helper's current entries now. showContent applies them again after modules
        // load, so the later call decides.
        bannerView.setVisibility(bannerHelper.hasEntries() ? View.VISIBLE : View.GONE);
    }

    /** 「更多」按钮：有资讯时显示 */
    public void attachMoreButton(TextView tvMore) {
        this.moreView = tvMore;
        // Applies the current news state. If the news response arrives later, loadNews updates
        // this view itself.
        tvMore.setVisibility(news.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void loadModules() {
        Point point = new Point();
        // getRealSize includes the system bars, so the request reports the full physical screen
        // size in pixels.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        HomeToolsParams body = new HomeToolsParams();
        body.setOs("a");
        body.setHeight(point.y + "");
        body.setWidth(point.x + "");
        body.setModel(android.os.Build.MODEL);
        body.setVersion("");
        CommomService.getBarMenus(body).execute(new JsonCallBack<ResponseEntity<HomeMenuBeans>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                // On error the page is still shown with whatever modules exist (none on first
                // load), so the progress dialog is always dismissed.
                showContent();
            }

            @Override
            public void onResponse(ResponseEntity<HomeMenuBeans> response, RequestCall requestCall) {
                // Only a successful response with a non-null entry list replaces modules.
                // Otherwise the old list stays, but showContent still runs.
                if (response.isOK() && response.getRstData() != null && response.getRstData().getEntry() != null) {
                    modules.clear();
                    modules.addAll(response.getRstData().getEntry());
                    moduleAdapter.notifyDataSetChanged();
                }
                showContent();
            }
        });
    }

    private void loadNews() {
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setAuthen(false);
        requestEntity.setUseOldMethod(true);
        // Fills the {count} placeholder of the news endpoint with 5. The headers come from a
        // RequestEntity marked as not needing authentication.
        String url = Contants.APIURL.GET_NEWS.getUrl().replace("{count}", "5");
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<List<NewsData>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<NewsData>> response, RequestCall requestCall) {
                        if (response.isOK() && response.getRstData() != null) {
                            news.clear();
                            news.addAll(response.getRstData());
                            newsAdapter.notifyDataSetChanged();
                            // moreView is null until attachMoreButton runs, and that method then
                            // applies the news state itself.
                            if (moreView != null) {
                                moreView.setVisibility(news.isEmpty() ? View.GONE : View.VISIBLE);
                            }
                        }
                    }
                });
    }

    /** 数据回来后关闭加载框，显示页面 */
    private void showContent() {
        // Reached from both module callbacks, so it runs once per module request whatever the
        // outcome.
        DialogMaker.dismissProgressDialog();
        scrollView.setVisibility(View.VISIBLE);
        // attachBanner sets bannerView and bannerHelper together, so checking one covers both.
        if (bannerView != null) {
            bannerView.setVisibility(bannerHelper.hasEntries() ? View.VISIBLE : View.GONE);
        }
        showDots();
    }

    private void showDots() {
        // Dots are rebuilt from scratch, so repeated calls never add extra views.
        modulePoints.removeAllViews();
        int pageSize = COLUMN_COUNT * ROW_COUNT;
        // Ceiling division with a floor of one page: 0 modules give 1 dot, 8 give 1, 9 give 2.
        int pages = Math.max((modules.size() + pageSize - 1) / pageSize, 1);
        for (int i = 0; i < pages; i++) {
            View dot = LayoutInflater.from(activity).inflate(R.layout.dot, modulePoints, false);
            ImageView imageView = dot.findViewById(R.id.v_dot);
            // Only the dot at curPage is highlighted. If curPage is beyond the current page count,
            // no dot is.
            imageView.setImageResource(i == curPage ? R.drawable.home_yuanjiao_green_new : R.drawable.diangary);
            modulePoints.addView(dot);
        }
    }
}
