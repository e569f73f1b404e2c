/*
 * Searches health articles by keyword, optionally within a category, and shows the results as a
 * paged list with pull-to-refresh and load-more. start() passes the title, keyword, column and
 * category id as extras. initData fills the toolbar and search box and runs the first query if a
 * keyword was given; otherwise it shows a prompt. Each request is built from keyword, pageIndex
 * and pageSize, and each successful page is appended to the shared articles list that
 * ArticleAdapter displays. A new search or a refresh clears that list and resets pageIndex to 1;
 * load-more advances pageIndex and keeps the list.
 */
package com.ralbedor.healthserviceresident.activity.health_article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.ArticleAdapter;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.api.ApiClient;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseNewEntity;
import com.ralbedor.healthserviceresident.vo.newapi.ArticleBean;
import com.ralbedor.healthserviceresident.vo.newapi.ArticlePages;
import com.ralbedor.healthserviceresident.vo.newapi.ArticleParams;
import com.ralbedor.healthserviceresident.vo.newapi.ColumnBean;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.decoration.DividerItemDecoration;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 筛选出来的资讯列表
 */
public class HealthArticleListActivity extends BaseCompatActivity {
    private static String articleTitleKey = "article_title";
    private static String searchNameKey = "search_name";
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.listView)
    RecyclerView listView;
    @BindView(R.id.pull_refresh_scrollview)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.activity_main_input_edittext2)
    SearchEditText searchEdittext;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Last keyword searched; refresh and load-more reuse it.
     */
    private String keyword = "";
    private ColumnBean column;
    private String categoryId;
    /**
     * The same list object is handed to ArticleAdapter, so it is cleared and appended to in place
     * and never replaced.
     */
    private ArrayList<ArticleBean> articles = new ArrayList<>();
    private ArticleAdapter articleAdapter;

    private int pageSize = 10;
    /**
     * One-based number of the latest page requested, sent as the request's current page.
     */
    private int pageIndex = 1;

    private void initData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        String title = intent.getStringExtra(articleTitleKey);
        toolbarTitle.setText(title);
        keyword = intent.getStringExtra(searchNameKey);
        column = (ColumnBean) intent.getSerializableExtra("data");
        categoryId = intent.getStringExtra("data2");

        // With no keyword, no request is made and the list area is replaced by a prompt.
        if (StringUtil.isEmpty(keyword)) {
            refreshLayout.setVisibility(View.GONE);
            emptyViewLinear.setVisibility(View.VISIBLE);
            emptyView.setText("请输入关键字搜索健康资讯");

        } else {
            searchEdittext.setText(keyword);
            loadArticles(keyword);
        }


    }

    public static void start(Context context, String title, String keyword, ColumnBean column, String categoryId) {
        Intent intent = new Intent(context, HealthArticleListActivity.class);
        intent.putExtra(articleTitleKey, title);
        intent.putExtra(searchNameKey, keyword);
        intent.putExtra("data", column);
        intent.putExtra("data2", categoryId);
        context.startActivity(intent);
    }

    /**
     * Only hides the cancel button and clears the box; the shown results and the stored keyword
     * stay.
     */
    private void onCancelClick(View view) {
        tvCancel.setVisibility(View.GONE);
        searchEdittext.clearSearch();
    }

    /**
     * Advances the page before loading, so the new results are appended after the earlier pages.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageIndex++;
        loadArticles(keyword);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Acts only while the list is visible. It clears the rows first so that the reloaded first
        // page is not appended after the old ones.
        if (listView.getVisibility() == View.VISIBLE) {
            articles.clear();
            articleAdapter.notifyDataSetChanged();
            pageIndex = 1;
            loadArticles(keyword);
        }
    }

    /**
     * The parameter holds only the new page and shadows the field that holds all rows. Both
     * spinners stop first, so a null page still ends loading.
     */
    private void showArticles(List<ArticleBean> articles) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (articles == null) {
            return;
        }
        this.articles.addAll(articles);
        if (this.articles == null || this.articles.size() == 0) {
            refreshLayout.setVisibility(View.GONE);
            emptyViewLinear.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.empty_health_article);

        } else {
            refreshLayout.setVisibility(View.VISIBLE);
            emptyViewLinear.setVisibility(View.GONE);
            // A page shorter than pageSize is taken as the last one. With pageSize 10, a third
            // page of 4 shows the no-more-data toast; a first page of 4 shows nothing.
            if (articles.size() < pageSize) {
                if (pageIndex != 1) {
                    ToastUtil.show("没有更多数据了");
                }
            }

        }
        // Runs in both branches so the adapter picks up the appended rows.
        articleAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_article_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        initData();
        // initRecycler must have set articleAdapter before any response reaches showArticles, even
        // though initData may already have started a request.
        initRecycler();

        // 输入框监听
        searchEdittext.setOnSearchClickListener(new SearchEditText.SearchListener() {
            @Override
            public void onTextCleared(String text) {
            }

            @Override
            public void onTextSubmitted(String text) {
            }

            @Override
            public void onSearchClick(View view) {
                // A new search restarts at page 1 with an empty list. The box's text becomes the
                // keyword that later refresh and load-more reuse.
                pageIndex = 1;
                articles.clear();
                articleAdapter.notifyDataSetChanged();
                keyword = searchEdittext.getText().toString();
                loadArticles(keyword);
            }

            @Override
            public void onFocus() {
                tvCancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(String text) {
                if (!TextUtils.isEmpty(text)) {
                    tvCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        tvCancel.setOnClickListener(view -> onCancelClick(view));
    }

    private void initRecycler() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置为垂直方向
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        articleAdapter = new ArticleAdapter(this, articles);
        listView.setAdapter(articleAdapter);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new DividerItemDecoration(1, DensityUtil.dp2px(this, 2.0F), getResources().getColor(R.color.color_gray_eeeeee)));

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // The casts choose which listener interface each lambda implements.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> onLoadMore(layout));
    }

    //查询资讯
    public void loadArticles(String query) {
        // pageIndex and pageSize are read when the request is built, so callers must update them
        // before calling.
        ArticleParams articleParams = new ArticleParams();
        articleParams.setQuery(query);
        articleParams.setCurrent(pageIndex);
        articleParams.setSize(pageSize);

        ApiClient.searchArticles(articleParams, categoryId).execute(new JsonCallBack<ResponseNewEntity<ArticlePages>>() {
            public void onSuccess(ResponseNewEntity<ArticlePages> data, RequestCall call) {
                refreshLayout.finishRefresh();
                // If the response is OK but carries no data, only the refresh spinner stops. If it
                // is not OK, the list is hidden and a search prompt is shown, whatever was loaded
                // before.
                if (data.isOK()) {
                    if (data.getData() != null) {
                        showArticles(data.getData().getRecords());
                    }
                } else {
                    refreshLayout.setVisibility(View.GONE);
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    emptyView.setText("请搜索健康资讯文章");
                }
            }

            // Errors end both spinners and show a short message.
            @Override
            public void onError(Call request, Exception e, RequestCall call) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtil.show("加载失败，请稍后重试");
            }

            @Override
            public void onResponse(ResponseNewEntity<ArticlePages> o, RequestCall call) {
                // onResponse forwards to onSuccess, which holds the handling.
                onSuccess(o, call);
            }
        });
    }
}
