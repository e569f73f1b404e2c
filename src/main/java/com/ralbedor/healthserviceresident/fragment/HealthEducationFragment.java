/*
 * Lists the articles of one column. newInstance stores the column id and the category code in the
 * fragment arguments. Each time the view is created, a RecyclerView is built over the shared
 * articles list and one search request fetches the first page. The returned records replace the
 * list contents.
 */
package com.ralbedor.healthserviceresident.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.adapter.ArticleAdapter;
import com.ralbedor.healthserviceresident.api.ApiClient;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseNewEntity;
import com.ralbedor.healthserviceresident.vo.newapi.ArticleBean;
import com.ralbedor.healthserviceresident.vo.newapi.ArticleParams;
import com.ralbedor.healthserviceresident.vo.newapi.ArticlePages;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 健康教育的一个栏目：该栏目的文章列表
 */
public class HealthEducationFragment extends Fragment {
    /**
     * Only page 1 is ever requested here, so a column shows at most 20 articles.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * The adapter holds this same list, so the list is changed in place and the adapter is then
     * notified, rather than the list being replaced.
     */
    private final ArrayList<ArticleBean> articles = new ArrayList<>();
    private ArticleAdapter<ArticleBean> adapter;

    public static HealthEducationFragment newInstance(long columnId, String columnName, String categoryCode) {
        HealthEducationFragment fragment = new HealthEducationFragment();
        Bundle args = new Bundle();
        args.putLong("columnId", columnId);
        args.putString("columnName", columnName);
        args.putString("categoryCode", categoryCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView listView = new RecyclerView(getActivity());
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ArticleAdapter<>(getActivity(), articles);
        listView.setAdapter(adapter);
        // Runs on every view creation, so returning from the back stack fetches the articles
        // again.
        loadArticles();
        return listView;
    }

    private void loadArticles() {
        ArticleParams params = new ArticleParams();
        params.setColId(getArguments().getLong("columnId"));
        params.setCurrent(1);
        params.setSize(PAGE_SIZE);
        // The stored categoryCode argument fills the {categoryId} placeholder of the search URL.
        ApiClient.searchArticles(params, getArguments().getString("categoryCode"))
                .execute(new JsonCallBack<ResponseNewEntity<ArticlePages>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                    }

                    @Override
                    public void onResponse(ResponseNewEntity<ArticlePages> response, RequestCall requestCall) {
                        // A failed status or missing data or records leaves the old list on
                        // screen; otherwise the list contents are fully replaced.
                        if (response.isOK() && response.getData() != null && response.getData().getRecords() != null) {
                            articles.clear();
                            articles.addAll(response.getData().getRecords());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
