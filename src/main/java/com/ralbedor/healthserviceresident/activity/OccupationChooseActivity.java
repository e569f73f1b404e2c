/*
 * Lists occupations fetched from the Mchis dictionary and returns the tapped one to the caller.
 * onCreate builds an empty list shared by the adapter and the click handler, then requests the
 * dictionary behind a progress dialog. The response fills the list with Occupation objects made
 * from the code and name pairs. A tap sets RESULT_OK with that Occupation under
 * OCCUPATION_CHOOSE_FLAG and closes the screen.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.Occupation;
import com.ralbedor.healthserviceresident.vo.twocancer.MchisDictionaryBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 选择职业
 */
public class OccupationChooseActivity extends BaseCompatActivity {
    public static final String OCCUPATION_CHOOSE_FLAG = "occupation";

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OccupationChooseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the two-cancer choose layout for its toolbar and recyclerview ids.
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("选择职业");
        // Filled only by the response below; until then the list shows no rows and no tap is
        // possible.
        List<Occupation> occupations = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<Occupation> adapter = new CommonAdapter<Occupation>(this, android.R.layout.simple_list_item_1, occupations) {
            @Override
            protected void convert(ViewHolder holder, Occupation item, int position) {
                // simple_list_item_1 has a single TextView, text1, which shows the occupation
                // name.
                holder.setText(android.R.id.text1, item.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter is built on occupations, so position indexes that list.
                setResult(RESULT_OK, new Intent().putExtra(OCCUPATION_CHOOSE_FLAG, occupations.get(position)));
                finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        // 职业与两癌筛查的信息补充用同一份字典
        showProgressDialog("加载中", null, null);
        // The dialog opened above is closed in both callbacks, so an error does not leave it on
        // screen.
        TwoCancerService.getMchisDictionary().execute(new JsonCallBack<ResponseEntity<MchisDictionaryBean>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<MchisDictionaryBean> response, RequestCall requestCall) {
                dismissProgressDialog();
                // A successful status with null data counts as failure, and the list stays empty.
                if (!response.isOK() || response.getRstData() == null) {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    return;
                }
                // Each code and name pair becomes one Occupation, kept in the dictionary's order;
                // getzYFLDMBs must not return null.
                for (MchisDictionaryBean.CodeAndNameBean item : response.getRstData().getzYFLDMBs()) {
                    occupations.add(new Occupation(item.getCode(), item.getName()));
                }
                // Without this call the adapter would not show the added rows.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
