/*
 * Lists the user's sign applications fetched from the server and opens each one in
 * FamilyDoctorSigningActivity for a result. The list reloads in three cases: on creation, when the
 * detail screen returns RESULT_OK, and on resume when the static isAlreadyPaid flag has been set
 * elsewhere. The adapter and the request callback share the same applications list, so refilling
 * it and calling notifyDataSetChanged is all a refresh needs.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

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
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.SignApplyHistory;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 签约申请记录：点一条看签约详情（撤销、缴费）；撤销或缴费后刷新
 */
public class SignApplyhistoryActivity extends BaseCompatActivity {
    /** 签约费已支付（医保支付页设置），记录页据此刷新 */
    public static boolean isAlreadyPaid = false;
    /**
     * Request code for the detail screen; onActivityResult compares against it before reloading.
     */
    private static final int DETAIL = 1;
    /**
     * Final because the adapter was given this exact instance. Refreshes must clear and refill it
     * in place, never replace it.
     */
    private final ArrayList<SignApplyHistory> applications = new ArrayList<>();
    private CommonAdapter<SignApplyHistory> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_cancer_choose);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("签约记录");
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the group icon, the service group name with its state in full-width
        // brackets, and the period as from-time 至 to-time. For example, name A in state S shows as
        // A（S）.
        adapter = new CommonAdapter<SignApplyHistory>(this, R.layout.listitem_group, applications) {
            @Override
            protected void convert(ViewHolder holder, SignApplyHistory bean, int position) {
                holder.setImageResource(R.id.iv_head, R.drawable.group);
                holder.setText(R.id.tv_name, bean.getServiceGroupName() + "（" + bean.getState() + "）");
                holder.setText(R.id.tv_info, bean.getFromTime() + "至" + bean.getToTime());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes applications directly; it matches the row because the adapter
                // displays that same list in the same order.
                FamilyDoctorSigningActivity.startForResult(SignApplyhistoryActivity.this, applications.get(position), DETAIL);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
        listApplications();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so one payment causes one refresh. Being static,
        // it is shared by every instance of this screen.
        if (isAlreadyPaid) {
            isAlreadyPaid = false;
            listApplications();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail screen closed any other way, for example with back, leaves the list as it is.
        if (requestCode == DETAIL && resultCode == RESULT_OK) {
            listApplications();
        }
    }

    private void listApplications() {
        // The progress dialog is dismissed in both the error and response paths.
        showProgressDialog("加载中", null, null);
        RequestEntity entity = new RequestEntity();
        OkHttpUtils.get().url(Contants.APIURL.GET_SIGNED_LISTAPPLICATIONS.getUrl()).headers(entity.getHeader()).build()
                .execute(new JsonCallBack<ResponseEntity<ArrayList<SignApplyHistory>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ArrayList<SignApplyHistory>> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // On a server-reported failure the old rows stay on screen and only the
                        // error message is shown.
                        if (!response.isOK()) {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            return;
                        }
                        // Clearing first keeps repeated reloads from duplicating rows. A null
                        // payload leaves the list empty.
                        applications.clear();
                        if (response.getRstData() != null) {
                            applications.addAll(response.getRstData());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
