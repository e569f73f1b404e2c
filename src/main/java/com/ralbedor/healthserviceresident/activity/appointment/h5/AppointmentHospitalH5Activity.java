/*
 * Shows the hospitals that can be booked and opens the booking page for the one the user taps.
 * onCreate binds the views, sets up the toolbar, builds the adapter over list_hospital and then
 * starts one GET request. The request callback refills that same list and switches between the
 * list and the empty-state panel. The adapter and the callback share list_hospital, and a tap
 * reads its row's bean from that list and passes the bean's org and branch codes to
 * AppointService.
 */
package com.ralbedor.healthserviceresident.activity.appointment.h5;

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
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.AppointService;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 预约医院列表页面
 */
public class AppointmentHospitalH5Activity extends BaseCompatActivity {
    /**
     * These fields are filled by ButterKnife.bind(this) in onCreate through the matching
     * _ViewBinding class and stay null before that call.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
     * 医院列表
     */
    private ArrayList<HospitalLHJKBean> list_hospital = new ArrayList<>();
    /**
     * 医院列表适配器
     */
    private CommonAdapter adapter;
    /**
     * 当前选取的医院
     */
    private HospitalLHJKBean curHospitalBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_hospital);
        // Must come after setContentView, because binding looks the views up in the content just
        // set; the toolbar and adapter code below use the bound fields.
        ButterKnife.bind(this);

        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.make_an_appointment);

        // The adapter is built before the request starts, so the response callback has an adapter
        // to notify.
        initAdapter();
        getHospitalList();
    }

    private void initAdapter() {
        recyclerviewHospital.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a 0.5 dp line, converted to pixels for the screen, in the eeeeee
        // gray.
        recyclerviewHospital.addItemDecoration(new RecycleViewDivider(
                1, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        // Given list_hospital, the list the response callback refills before calling
        // notifyDataSetChanged.
        adapter = new MyCommonAdapter(this, R.layout.listitem_hospital_new, list_hospital);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position is used as an index into list_hospital, so it relies on the adapter
                // showing that list in the same order; the bean is kept in curHospitalBean and its
                // codes go to AppointService with a null second argument.
                curHospitalBean = list_hospital.get(position);
                AppointService.getHospitalAptWeb(AppointmentHospitalH5Activity.this, null, curHospitalBean.getUnifiedOrgCode(), curHospitalBean.getBranchCode());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerviewHospital.setAdapter(adapter);
    }

    /**
     * Fills one listitem_hospital_new row from a HospitalLHJKBean: name, optional grade, address
     * and logo.
     */
    class MyCommonAdapter extends CommonAdapter<HospitalLHJKBean> {
        public MyCommonAdapter(Context context, int layoutId, List<HospitalLHJKBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, HospitalLHJKBean bean, int position) {
            holder.setText(R.id.tv_hospital_name, bean.getOrgName());
            // Rows are recycled, so each branch sets the level view's visibility itself rather than
            // keeping the visibility state of the row's last use.
            if (StringUtil.isEmpty(bean.hospitalGrade())) {
                holder.setVisibleOrGone(R.id.tv_hospital_level, false);
            } else {
                holder.setVisibleOrGone(R.id.tv_hospital_level, true);
                holder.setText(R.id.tv_hospital_level, bean.hospitalGrade());
            }
            holder.setText(R.id.tv_hospital_address, bean.getOrgAddress());
            ImageView ivHead = (ImageView) holder.getView(R.id.iv_head);
            // The built-in logo is set first so a recycled row does not keep the previous
            // hospital's image while GlideUtil loads getOrgUrl(); the same drawable is also passed
            // twice to GlideUtil.
            ivHead.setImageResource(R.drawable.hospital_logo);
            GlideUtil.load(R.drawable.hospital_logo, R.drawable.hospital_logo, bean.getOrgUrl(), ivHead);
        }
    }

    /**
     * 获取医院列表
     */
    private void getHospitalList() {
        // The dialog is dismissed at the start of both callbacks, so it closes whether the request
        // fails or returns.
        showProgressDialog("加载中", null, null);
        String url = Contants.APIURL.GET_LHJK_LISTHOSPITALS.getUrl();
        // Only the headers of a fresh RequestEntity are used; the GET sends no body.
        RequestEntity requestEntity = new RequestEntity<>();
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<HospitalLHJKBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<HospitalLHJKBean>> response, RequestCall requestCall) {
                dismissProgressDialog();
                // When isOK() is false the server's error message is shown and the empty panel
                // replaces the list.
                if (response.isOK()) {
                    // Cleared before refilling so a repeated load does not duplicate rows.
                    list_hospital.clear();
                    for (int i = 0; i < response.getRstData().size(); i++) {
                        // Only entries whose getIsReservation() is exactly the string "0" are
                        // kept; a response of three hospitals with values "0", "1" and "0" leaves
                        // two rows, and a null value fails equals and is dropped.
                        if ("0".equals(response.getRstData().get(i).getIsReservation())) {
                            list_hospital.add(response.getRstData().get(i));
                        }
                    }
                    // A filtered list with no entries shows the empty-state text even though the
                    // request itself succeeded.
                    if (list_hospital == null || list_hospital.size() == 0) {
                        recyclerviewHospital.setVisibility(View.GONE);
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        emptyView.setText(R.string.empty_appointment_hospital);
                    } else {
                        recyclerviewHospital.setVisibility(View.VISIBLE);
                        emptyViewLinear.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                    // INVISIBLE here, unlike GONE in the empty case above, keeps the list's space
                    // in the layout.
                    recyclerviewHospital.setVisibility(View.INVISIBLE);
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    emptyView.setText(R.string.empty_appointment_hospital);
                }
            }
        });
    }
}
