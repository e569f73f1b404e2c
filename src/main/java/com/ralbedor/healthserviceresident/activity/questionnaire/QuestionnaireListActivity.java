/*
 * Lists the user's questionnaires, showing each one's name and creation time. onCreate first wires
 * an adapter over an empty list, then fetches the list over HTTP with a progress dialog. When the
 * callback arrives, it appends the results to that same list, refreshes the adapter, and shows the
 * empty view whenever nothing was loaded.
 */
package com.ralbedor.healthserviceresident.activity.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.questionnaire.QuestionnaireBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 问卷列表
 */
public class QuestionnaireListActivity extends BaseCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionnaireListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的调查问卷");
        // The adapter keeps this exact list instance. The callback must therefore add into it
        // rather than replace it, or the RecyclerView would never see the new items.
        List<QuestionnaireBean> questionnaires = new ArrayList<>();
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<QuestionnaireBean> adapter = new CommonAdapter<QuestionnaireBean>(this, android.R.layout.simple_list_item_2, questionnaires) {
            @Override
            protected void convert(ViewHolder holder, QuestionnaireBean item, int position) {
                holder.setText(android.R.id.text1, item.getName());
                holder.setText(android.R.id.text2, item.getCreateTime());
            }
        };
        list.setAdapter(adapter);
        TextView emptyView = findViewById(R.id.empty_view);
        // The dialog stays up until one of the two callbacks below dismisses it.
        showProgressDialog("加载中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(Contants.APIURL.GET_LISTQUESTIONNAIRES.getUrl()).headers(requestEntity.getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<QuestionnaireBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // On a network failure the list is still empty, so the empty view is
                        // always shown together with the toast.
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<QuestionnaireBean>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // A non-OK reply shows the server's error message. An OK reply with null
                        // data adds nothing, so only the non-null branch has new items to notify
                        // the adapter about.
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        } else if (response.getRstData() != null) {
                            questionnaires.addAll(response.getRstData());
                            adapter.notifyDataSetChanged();
                        }
                        // This is checked after every reply, successful or not. An OK reply
                        // carrying an empty list still shows the empty view, and any loaded item
                        // hides it.
                        emptyView.setVisibility(questionnaires.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
