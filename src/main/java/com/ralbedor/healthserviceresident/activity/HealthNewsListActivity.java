/*
 * Loads all citizen-discount items in one GET request and shows them in a RecyclerView through
 * ArticleAdapter. The discounts field is the list the adapter was built on, so the callback fills
 * it and calls notifyDataSetChanged to redraw. Any failure leaves the list empty and shows a
 * toast.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.adapter.ArticleAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ListCitizenDiscountBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 惠民活动（首页“惠民活动”的更多）：全部惠民活动，点一条打开其网页
 */
public class HealthNewsListActivity extends BaseCompatActivity {
    /** 一次取的条数：首页只取 4 条，这里取全部 */
    private static final int ALL = 100;
    /**
     * Shared with the adapter, and filled only once, by the single request made in onCreate.
     */
    private final List<ListCitizenDiscountBean> discounts = new ArrayList<>();

    public static void start(Context context) {
        Intent intent = new Intent(context, HealthNewsListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the two-cancer choose layout for its toolbar and recyclerview ids.
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("惠民活动");
        RecyclerView list = findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        ArticleAdapter<ListCitizenDiscountBean> adapter = new ArticleAdapter<>(this, discounts);
        list.setAdapter(adapter);
        // The headers come from a RequestEntity with setUseOldMethod(true) applied before
        // getHeader is called.
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setUseOldMethod(true);
        // The URL template's {num} placeholder is replaced by ALL, so the request asks for up to
        // 100 items.
        OkHttpUtils.get()
                .url(Contants.APIURL.GET_LISTCITIZENDISCOUNT.getUrl().replace("{num}", String.valueOf(ALL)))
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<List<ListCitizenDiscountBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<ListCitizenDiscountBean>> response, RequestCall requestCall) {
                        // A successful status with null data is treated as a failure and shows the
                        // server's error message.
                        if (response.isOK() && response.getRstData() != null) {
                            // This appends rather than replaces; without notifyDataSetChanged the
                            // adapter would not show the new rows.
                            discounts.addAll(response.getRstData());
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }
}
