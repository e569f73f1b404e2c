/*
 * Shows the hospitals a user can book with and sends a tapped hospital either to a department list
 * or to a web booking page. onCreate binds the views, builds the RecyclerView adapter over
 * list_hospital, then requests the hospital list. The response callback refills that same list in
 * place and notifies the adapter, so the activity and the adapter share one list object. A click
 * reads the hospital's accessType and either opens AppointmentDepartmentListNewActivity directly
 * or makes a second request for a booking URL, which is then opened in WebviewForAppointActivity.
 * Both requests show a progress dialog and dismiss it in both their error and response callbacks.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.GetAppointH5UrlBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：医院列表（预约挂号）
 */
public class AppointmentHospitalNewActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.et_searchText)
    SearchEditText etSearchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview_hospital)
    RecyclerView recyclerviewHospital;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;

    /**
     * The adapter holds this exact instance, so it is cleared and refilled, never reassigned; a
     * new list would leave the adapter showing stale rows.
     */
    private ArrayList<HospitalLHJKBean> list_hospital = new ArrayList<>();
    private CommonAdapter adapter;
    /**
     * Set on each item click before the access type is checked, and read only inside the click
     * handler.
     */
    private HospitalLHJKBean curHospitalBean = null;    // 当前点击的医院实体

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_hospital);
        // Must run before any bound field is used, such as toolbarTitle on the next lines; until
        // then those fields are null.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.make_an_appointment);

        // The adapter is built before the request starts so it already exists when the response
        // calls notifyDataSetChanged.
        initAdapter();
        getHospitalList();
    }

    private void initAdapter() {
        recyclerviewHospital.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 0.5 dp line converted to pixels by DensityUtil, drawn in a light
        // gray color resource.
        recyclerviewHospital.addItemDecoration(new RecycleViewDivider(
                1, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new MyCommonAdapter(this, R.layout.listitem_hospital_new, list_hospital);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes list_hospital directly, which is valid because the adapter
                // renders that same list. For example, accessType "" or "his_api" opens the
                // department list, "h5_web" requests a booking URL, and "h5_api" takes the first
                // branch because it contains "api". Any other value does nothing on click.
                curHospitalBean = list_hospital.get(position);
                /** 接入方式为空或含 api 时进入科室列表，以 h5_ 开头时进入 H5 预约 */
                if (curHospitalBean.getAccessType().equals("") || curHospitalBean.getAccessType().contains("api")) {
                    AppointmentDepartmentListNewActivity.startActivity(AppointmentHospitalNewActivity.this, curHospitalBean);
                } else if(curHospitalBean.getAccessType().startsWith("h5_")) {
                    // Only the organization code is sent; the page address itself comes back from
                    // the server.
                    getAppointH5Url(curHospitalBean.getUnifiedOrgCode());   // H5
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        recyclerviewHospital.setAdapter(adapter);
    }

    /**
     * 获取医院列表
     */
    private void getHospitalList() {
        // Both callbacks below dismiss this dialog, so it closes on success, on a server error and
        // on a network failure.
        showProgressDialog("加载中", null, null);
        String url = Contants.APIURL.GET_LHJK_LISTHOSPITALS.getUrl();
        // The entity is used here only to supply request headers.
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(
                new JsonCallBack<ResponseEntity<ArrayList<HospitalLHJKBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall obj) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }
                    @Override
                    public void onResponse(ResponseEntity<ArrayList<HospitalLHJKBean>> response, RequestCall obj) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Clearing first means a repeated load replaces the rows instead of
                            // appending duplicates.
                            list_hospital.clear();
                            /** 只保留 isReservation 为 "0" 的医院 */
                            for (int i = 0; i < response.getRstData().size(); i++) {
                                // Putting the literal first means a hospital whose isReservation
                                // is null is skipped rather than causing an exception.
                                if ("0".equals(response.getRstData().get(i).getIsReservation())) {
                                    list_hospital.add(response.getRstData().get(i));
                                }
                            }
                            // The empty state depends on the filtered list, not on the server's
                            // result. For example, if the server returns 3 hospitals whose
                            // isReservation is all "1", nothing passes the filter and the empty
                            // message is shown.
                            if (list_hospital == null || list_hospital.size() == 0) {
                                recyclerviewHospital.setVisibility(View.GONE);
                                emptyViewLinear.setVisibility(View.VISIBLE);
                                emptyView.setText(R.string.empty_appointment_hospital);
                            } else {
                                recyclerviewHospital.setVisibility(View.VISIBLE);
                                emptyViewLinear.setVisibility(View.GONE);
                                // The adapter is refreshed only in this branch; in the empty
                                // branch the list is hidden, so it is not redrawn.
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                            // On a server error the list is hidden with INVISIBLE rather than
                            // GONE, and list_hospital keeps whatever rows it held before.
                            recyclerviewHospital.setVisibility(View.INVISIBLE);
                            emptyViewLinear.setVisibility(View.VISIBLE);
                            emptyView.setText(R.string.empty_appointment_hospital);
                        }
                    }
                });
    }

    /** 获取 H5地址  占位标示：{unifiedOrgCode}  --> 医院编码 */
    private void getAppointH5Url(String unifiedOrgCode) {
        showProgressDialog("加载中", null, null);
        // The placeholder is replaced with the hospital's code. For example, a URL ending in
        // "/{unifiedOrgCode}" with code "A1" becomes one ending in "/A1".
        String url = Contants.APIURL.GET_APPOINTH5URL.getUrl().replace("{unifiedOrgCode}", unifiedOrgCode);
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(
                new JsonCallBack<ResponseEntity<GetAppointH5UrlBean>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall obj) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }
                    @Override
                    public void onResponse(ResponseEntity<GetAppointH5UrlBean> response, RequestCall obj) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            GetAppointH5UrlBean getAppointH5UrlBean = response.getRstData();
                            // The web page gets both the returned URL and the user agent string
                            // supplied by the server.
                            WebviewForAppointActivity.start(AppointmentHospitalNewActivity.this,
                                    getAppointH5UrlBean.getUrl(), getAppointH5UrlBean.getUserAgent(), true);    // 进入 H5预约
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * An inner class that fills one row layout from one hospital each time the RecyclerView binds
     * a position.
     */
    class MyCommonAdapter extends CommonAdapter<HospitalLHJKBean> {
        public MyCommonAdapter(Context context, int layoutId, List<HospitalLHJKBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, HospitalLHJKBean hospitalLHJKBean, int position) {
            holder.setText(R.id.tv_hospital_name, hospitalLHJKBean.getOrgName());
            // The grade label is removed from the layout when the grade is empty, so no blank
            // badge takes up space in the row.
            if (StringUtil.isEmpty(hospitalLHJKBean.hospitalGrade())) {
                holder.setVisibleOrGone(R.id.tv_hospital_level, false);
            } else {
                holder.setVisibleOrGone(R.id.tv_hospital_level, true);
                holder.setText(R.id.tv_hospital_level, hospitalLHJKBean.hospitalGrade());
            }
            holder.setText(R.id.tv_hospital_address, hospitalLHJKBean.getOrgAddress());
            ImageView imageView = holder.getView(R.id.iv_head);
            // The default logo is set right away so a recycled row does not keep the previous
            // hospital's image while GlideUtil loads getOrgUrl.
            imageView.setImageResource(R.drawable.hospital_logo);
            GlideUtil.load(R.drawable.hospital_logo, R.drawable.hospital_logo, hospitalLHJKBean.getOrgUrl(), imageView);
        }
    }

}
