/*
 * Walks the address hierarchy one level per screen. Each instance lists the children of its parent
 * entry, fetched from the server. A click records the entry in AddAndEditSignMemberActivity's
 * address list and opens a new instance for it. Every open instance registers in the static
 * addressActivityList; its size is sent as the depth, and when a level comes back empty all
 * instances are finished and the list cleared.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.FamilyDoctorService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetAddressInfo;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetAddressInfoBean;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 家庭签约：逐级选择签约地址（省、市、区县、街道、居委）。每选一级记入添加/编辑成员页的地址列表，
 * 没有下一级时关掉各级地址页回到该页；返回上一级时去掉最后一级。
 */
public class FamilyDoctorAddressActivity extends BaseCompatActivity {
    /**
     * Intent extra key for the parent entry.
     */
    private static final String PARENT = "parent";
    private final ArrayList<GetAddressInfoBean> addresses = new ArrayList<>();
    private CommonAdapter<GetAddressInfoBean> adapter;
    /**
     * Null on the first-level screen, which is opened without a parent.
     */
    private GetAddressInfoBean parent;

    /** parent 为空时列出第一级 */
    public static void start(Activity activity, GetAddressInfoBean parent) {
        Intent intent = new Intent(activity, FamilyDoctorAddressActivity.class);
        intent.putExtra(PARENT, parent);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        // Registering before the request makes the depth count this screen: the first level sends
        // 1, its child 2, and so on.
        AddAndEditSignMemberActivity.addressActivityList.add(this);
        // Null when start was called with a null parent, which selects the first level.
        parent = (GetAddressInfoBean) getIntent().getSerializableExtra(PARENT);
        ((TextView) findViewById(R.id.toolbar_title)).setText(parent == null ? "选择地址" : parent.getDzmc());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<GetAddressInfoBean>(this, android.R.layout.simple_list_item_1, addresses) {
            @Override
            protected void convert(ViewHolder holder, GetAddressInfoBean item, int position) {
                holder.setText(android.R.id.text1, item.getDzmc());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The entry is recorded before its child screen opens. That child removes it again
                // with removeLast if the user goes back.
                AddAndEditSignMemberActivity.addAddress(addresses.get(position));
                start(FamilyDoctorAddressActivity.this, addresses.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        getAddressInfo();
    }

    private void getAddressInfo() {
        showProgressDialog("加载中", null, null);
        GetAddressInfo params = new GetAddressInfo();
        // The first level sends an empty parent code; deeper levels send the parent's code.
        params.setSjdzbm(parent == null ? "" : parent.getDzbm());
        params.setDeep(AddAndEditSignMemberActivity.addressActivityList.size());
        FamilyDoctorService.getAddressInfo(params).execute(new JsonCallBack<ResponseEntity<ArrayList<GetAddressInfoBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<GetAddressInfoBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                if (!response.isOK()) {
                    // On a server error this level stays open with an empty list.
                    ToastUtil.showLongToast(response.getErrorMsg());
                } else if (response.getRstData() == null || response.getRstData().isEmpty()) {
                    // 没有下一级：选择完成
                    for (Activity activity : AddAndEditSignMemberActivity.addressActivityList) {
                        activity.finish();
                    }
                    AddAndEditSignMemberActivity.addressActivityList.clear();
                } else {
                    // No clear is needed because each instance loads only once, from onCreate.
                    addresses.addAll(response.getRstData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // A screen with a parent was opened right after that parent was recorded, so going back
        // removes it. The first level recorded nothing and removes nothing.
        if (parent != null) {
            AddAndEditSignMemberActivity.removeLast();
        }
        // Deregistering keeps the list size equal to the number of open levels, which later
        // screens send as their depth.
        AddAndEditSignMemberActivity.addressActivityList.remove(this);
        super.onBackPressed();
    }
}
