/*
 * Lets the user pick an education level from a server-supplied list and saves the choice to the
 * account. onCreate starts a GET for the list and builds an adapter over educationalStatusList.
 * The GET callback refills that same list and notifies the adapter. A tap stores the item in
 * educationalStatus and POSTs its id. Only when the server accepts is the item returned as a
 * result extra, after which the screen finishes. Callers start it through startForResult and read
 * the extra in onActivityResult.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.GetBuilder;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.EducationalStatus;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 教育程度
 */

public class EducationalStatusActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.edurecyclerview)
    RecyclerView mRecyclerView;

    private CommonAdapter adapter;

    /**
     * Backs the adapter and is refilled in place by the load callback, so the adapter and tap
     * handler always index the same rows.
     */
    private ArrayList<EducationalStatus> educationalStatusList = new ArrayList<>();

    /**
     * Last tapped item, held across the asynchronous POST so ReturnCallBack can hand it back once
     * the server replies OK.
     */
    private EducationalStatus educationalStatus;

    /**
     * Extra key under which the chosen EducationalStatus is put into the result intent.
     */
    public static String EDUCATIONALSTATUS_CHOOSE_FLAG = "educationalstatus_choose_flag";

    /**
     * The caller gets requestCode back with RESULT_OK only after a successful save; backing out
     * yields no such result.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, EducationalStatusActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle toSave) {
        super.onCreate(toSave);
        setContentView(R.layout.activity_educationalstatus);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("教育程度");
        // The request is only started here; its callback uses adapter, which initAdapter assigns
        // before onCreate returns.
        LoadEducationalStatus();
        initAdapter();
    }

    private void initAdapter() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.addItemDecoration(new RecycleViewDivider(EducationalStatusActivity.this, LinearLayoutManager.VERTICAL));

        // Each row inflates listitem_textview and shows the item's name in tv_itemName.
        adapter = new CommonAdapter<EducationalStatus>(this, R.layout.listitem_textview, educationalStatusList) {

            @Override
            protected void convert(ViewHolder holder, final EducationalStatus educationalStatus, int position) {

                holder.setText(R.id.tv_itemName, educationalStatus.getName());

            }

        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The position maps straight into educationalStatusList because the adapter was
                // built over that same list.
                if (educationalStatusList != null) {
                    educationalStatus = educationalStatusList.get(position);
                    if (educationalStatus != null) {
                        processChangeEducation(educationalStatus.getId());
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }

        });
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 加载教育程度
     */

    private void LoadEducationalStatus() {

        // The dialog is dismissed in both the error and the response callback, so it never
        // outlives the request.
        showProgressDialog("加载中", null, null);

        RequestEntity requestEntity = new RequestEntity();
        // Common headers come from RequestEntity for both the GET here and the POST below.
        GetBuilder getBuilder = (GetBuilder) OkHttpUtils.get().url(Contants.APIURL.GET_LISTEDUCATIONTYPES.getUrl());

        getBuilder
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<EducationalStatus>>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<EducationalStatus>> response, RequestCall requestCall) {

                        dismissProgressDialog();

                        if (response.isOK()) {

                            // On success the old rows are dropped and replaced with the server's
                            // list.
                            educationalStatusList.clear();

                            if (response != null && response.getRstData() != null) {

                                educationalStatusList.addAll(response.getRstData());

                                adapter.notifyDataSetChanged();
                            }
                        } else {

                            // A non-OK reply shows the server's own error text and leaves the list
                            // as it was.
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });

    }

    private void processChangeEducation(String educationId) {
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        // The id travels in the query string, e.g. id "3" gives "...?educationId=3", and the body
        // is an empty string.
        String url = Contants.APIURL.POST_ACCOUNTS_CHANGEEDUCATION.getUrl() + "?educationId=" + educationId;
        PostStringBuilder builder = (PostStringBuilder) OkHttpUtils.postString().url(url);
        builder
                .headers(requestEntity.getHeader())
                .content("")
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Only an OK reply ends the screen; on failure the user stays on the list
                        // and can tap again.
                        if (response.isOK()) {
                            ReturnCallBack();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * Returns the tapped item itself, not a fresh copy from the server, then closes the screen.
     */
    private void ReturnCallBack() {
        Intent intent = new Intent();
        intent.putExtra(EDUCATIONALSTATUS_CHOOSE_FLAG, educationalStatus);
        setResult(RESULT_OK, intent);
        finish();
    }

}
