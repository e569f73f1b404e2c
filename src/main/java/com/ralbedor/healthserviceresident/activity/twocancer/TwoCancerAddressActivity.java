/*
 * Walks a tree of address levels one screen per level. Each screen lists the children of its
 * parent node. Tapping an item records it with TwoCancerInformationSupplementActivity.addAddress
 * and opens a new screen for that item's children. When a level comes back with no children, the
 * stack of address screens is cleared back to the information supplement screen. Pressing back on
 * any level below the first removes the last recorded address, so the recorded list stays as deep
 * as the stack of screens.
 */
package com.ralbedor.healthserviceresident.activity.twocancer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.appointment.TwoCancerInformationSupplementActivity;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.TwoCancerService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.twocancer.GetAddressCodeBean;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 两癌筛查：逐级选择地址（省、市、区县、街道、村）。每选一级记入信息补充页的地址列表，
 * 没有下一级时回到信息补充页；返回上一级时去掉最后一级。
 */
public class TwoCancerAddressActivity extends BaseCompatActivity {
    /**
     * The extra key for the parent node. start and onCreate must agree on it.
     */
    private static final String PARENT = "parent";
    private final ArrayList<GetAddressCodeBean> addresses = new ArrayList<>();
    private CommonAdapter<GetAddressCodeBean> adapter;
    /**
     * Null on the first level. Otherwise it is the item tapped on the previous screen, and it
     * supplies the title and the node to query.
     */
    private GetAddressCodeBean parent;

    /** parent 为空时列出第一级 */
    public static void start(Context context, GetAddressCodeBean parent) {
        Intent intent = new Intent(context, TwoCancerAddressActivity.class);
        intent.putExtra(PARENT, parent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        parent = (GetAddressCodeBean) getIntent().getSerializableExtra(PARENT);
        ((TextView) findViewById(R.id.toolbar_title)).setText(parent == null ? "选择地址" : parent.getADDRESS_NAME());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<GetAddressCodeBean>(this, android.R.layout.simple_list_item_1, addresses) {
            @Override
            protected void convert(ViewHolder holder, GetAddressCodeBean item, int position) {
                holder.setText(android.R.id.text1, item.getADDRESS_NAME());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Recording happens before the next level is known to exist. A leaf item is
                // therefore recorded too, and its screen then closes back to the supplement
                // screen.
                TwoCancerInformationSupplementActivity.addAddress(addresses.get(position));
                start(TwoCancerAddressActivity.this, addresses.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        getAddressCode();
    }

    private void getAddressCode() {
        showProgressDialog("加载中", null, null);
        // Each screen queries once, using the parent's node. The first screen has no parent to
        // take a node from.
        TwoCancerService.getAddressCode(parent == null ? "" : parent.getNODE())
                .execute(new JsonCallBack<ResponseEntity<ArrayList<GetAddressCodeBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<GetAddressCodeBean>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        } else if (response.getRstData() == null || response.getRstData().isEmpty()) {
                            // 没有下一级：选择完成，关掉各级地址页回到信息补充页
                            Intent intent = new Intent(TwoCancerAddressActivity.this, TwoCancerInformationSupplementActivity.class);
                            // CLEAR_TOP finishes every screen above the existing supplement
                            // screen, and SINGLE_TOP reuses that instance instead of creating a
                            // new one. The already recorded addresses are therefore kept.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                            // This finishes the current empty-level screen as well, in case it was
                            // not cleared along with the others.
                            finish();
                        } else {
                            // Only a non-empty reply reaches this branch. Appending into the
                            // adapter's own list keeps them in step.
                            addresses.addAll(response.getRstData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // The first screen recorded nothing for itself, so only deeper screens pop one entry. For
        // example, backing out of the city level removes the province that was recorded when it
        // was tapped.
        if (parent != null) {
            TwoCancerInformationSupplementActivity.removeLast();
        }
        super.onBackPressed();
    }
}
