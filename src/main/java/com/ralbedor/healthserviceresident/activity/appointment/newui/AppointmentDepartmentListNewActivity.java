/*
 * Shows one hospital's departments in a two-column picker during appointment booking, and opens
 * the doctor list for the department the user picks. The hospital arrives in the launch intent,
 * and its codes are posted to the department-list endpoint. The response fills the left department
 * list. Binding the selected left row rebuilds the right sub-department list from that
 * department's children. Both lists share one click handler. A leaf department or a sub-department
 * starts AppointmentDoctorListNewActivity with the hospital and that department.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDepartment;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 医院科室页(预约挂号流程中)
 */
public class AppointmentDepartmentListNewActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.tv_save)
    TextView tvRight;
    @BindView(R.id.recyclerview_depart)
    RecyclerView mRecyclerViewDepart;
    @BindView(R.id.recyclerview_sub_depart)
    RecyclerView mRecyclerViewSubDepart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_hospital_head)
    ImageView ivHospitalHead;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rlty_head)
    RelativeLayout rltyHead;
    @BindView(R.id.frameLayoutHead)
    FrameLayout frameLayoutHead;

    /**
     * Backing lists for the two adapters. They are cleared and refilled in place and never
     * replaced, because each adapter keeps a reference to the list it was built with.
     */
    private ArrayList<ScheduleLHJKDepartment> list_depart = new ArrayList<>();
    private ArrayList<ScheduleLHJKDepartment> list_subDepart = new ArrayList<>();
    private CommonAdapter adapterDepart;
    private CommonAdapter adapterSubDepart;
    private HospitalLHJKBean hospitalBean;
    /**
     * Index of the highlighted department. It starts at 0, so the first department is selected and
     * its children are shown as soon as data arrives.
     */
    private int curPos = 0;

    /**
     * Passes the hospital under the "data" key, which parseIntent reads back with
     * getSerializableExtra. SINGLE_TOP reuses the activity if it is already on top instead of
     * stacking a copy.
     */
    public static void startActivity(Context context, HospitalLHJKBean bean) {
        Intent intent = new Intent(context, AppointmentDepartmentListNewActivity.class);
        intent.putExtra("data", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_department_list2);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // parseIntent must come before processListDepts, because the request reads the hospital
        // codes from hospitalBean. Both adapters are created before the request starts, so binding
        // a department row can already call notifyDataSetChanged on adapterSubDepart.
        parseIntent();
        setScreenWidthAndHeightAdaptation();
        initAdapter();
        initSubAdapter();
        processListDepts();
    }

    /**
     * 根据屏幕宽度按比例调整头部宽高
     */
    private void setScreenWidthAndHeightAdaptation() {
        int width = DensityUtil.getScreenWidth(this);
        ViewGroup.LayoutParams params = frameLayoutHead.getLayoutParams();
        params.width = width - DensityUtil.dip2px(this, 20.0f);
        // Keeps the header at a 710:160 aspect ratio, with 20dp taken off the screen width.
        // Example: a 1080px screen where 20dp is 60px gives width 1020 and height 1020*160/710 =
        // 229 after integer division.
        params.height = params.width * 160 / 710;
        frameLayoutHead.setLayoutParams(params);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            hospitalBean = (HospitalLHJKBean) intent.getSerializableExtra("data");
            // Without a hospital, the titles stay unset.
            if (hospitalBean == null) return;
            toolbarTitle.setText(hospitalBean.getOrgName());
            tvHospitalName.setText(hospitalBean.getOrgName());
        }
    }

    private void initAdapter() {
        mRecyclerViewDepart.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewDepart.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 1.5f), getResources().getColor(R.color.color_gray_e5e5e5)));
        adapterDepart = new CommonAdapter<ScheduleLHJKDepartment>(AppointmentDepartmentListNewActivity.this, R.layout.listitem_medical_department_new, list_depart) {
            @Override
            protected void convert(ViewHolder holder, ScheduleLHJKDepartment departBean, int position) {
                holder.setText(R.id.tv_department, departBean.getDeptName());
                // The sub-department list is rebuilt only while the selected row is being bound. A
                // change of curPos therefore shows up on the right only after the department
                // adapter rebinds.
                if (curPos == position) {
                    holder.setBackgroundColor(R.id.rlty_department, getResources().getColor(R.color.white));
                    holder.setVisible(R.id.view_green, true);
                    list_subDepart.clear();
                    // 选中科室下可预约的子科室
                    if (list_depart.get(position).getChildren() != null) {
                        for (ScheduleLHJKDepartment bean : list_depart.get(position).getChildren()) {
                            // Only children whose isReservation is the string "0" are listed. A
                            // null isReservation is skipped rather than throwing.
                            if ("0".equals(bean.getIsReservation()))
                                list_subDepart.add(bean);
                        }
                    }
                    adapterSubDepart.notifyDataSetChanged();
                } else {
                    holder.setVisible(R.id.view_green, false);
                    holder.setBackgroundColor(R.id.rlty_department, getResources().getColor(R.color.color_gray_efefef));
                }
            }
        };
        // Both adapters report clicks to this activity. onItemClick tells them apart by the id of
        // the clicked view.
        adapterDepart.setOnItemClickListener(this);
        mRecyclerViewDepart.setAdapter(adapterDepart);
    }

    private void initSubAdapter() {
        mRecyclerViewSubDepart.setLayoutManager(new LinearLayoutManager(this));
        adapterSubDepart = new CommonAdapter<ScheduleLHJKDepartment>(AppointmentDepartmentListNewActivity.this, R.layout.listitem_sub_department, list_subDepart) {
            @Override
            protected void convert(ViewHolder holder, ScheduleLHJKDepartment departBean, int position) {
                holder.setText(R.id.tv_department, departBean.getDeptName());
            }
        };
        adapterSubDepart.setOnItemClickListener(this);
        mRecyclerViewSubDepart.setAdapter(adapterSubDepart);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A click on the department row's rlty_department view is treated as a left-column click.
        // Any other view id is taken as a position in list_subDepart.
        if (view.getId() == R.id.rlty_department) {
            curPos = position;
            adapterDepart.notifyDataSetChanged();
            // A department with null or empty children has nothing to show on the right, so it
            // opens the doctor list directly. A department with children only changes the
            // selection.
            if (list_depart.get(position).getChildren() == null || list_depart.get(position).getChildren().size() == 0) {
                ScheduleLHJKDepartment departmentBean = list_depart.get(position);
                AppointmentDoctorListNewActivity.startActivity(AppointmentDepartmentListNewActivity.this, hospitalBean, departmentBean);
            }
        } else {
            ScheduleLHJKDepartment departmentBean = list_subDepart.get(position);
            AppointmentDoctorListNewActivity.startActivity(AppointmentDepartmentListNewActivity.this, hospitalBean, departmentBean);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @OnClick(R.id.tv_save)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_save) {
            // The right toolbar button forwards to the shared AppointDataManager instance through
            // notifyShowAppointRule.
            AppointDataManager.getInstance().notifyShowAppointRule();
        }
    }

    private void processListDepts() {
        showProgressDialog("加载中", null, null);
        String url = Contants.APIURL.POST_LHJK_LISTDEPTS.getUrl();
        RequestEntity entity = new RequestEntity();
        HospitalParam param = new HospitalParam();
        param.setUnifiedOrgCode(hospitalBean.getUnifiedOrgCode());
        param.setBranchCode(hospitalBean.getBranchCode());
        entity.setReqData(param);
        // The request body is a RequestEntity wrapping a HospitalParam with the unified org code
        // and branch code. The response is parsed as a ResponseEntity carrying the department
        // list.
        OkHttpUtils.postString().url(url).headers(entity.getHeader()).content(entity.getBody()).build().execute(new JsonCallBack<ResponseEntity<ArrayList<ScheduleLHJKDepartment>>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                // On a network error, only a toast is shown, and the lists and empty-state views
                // keep their current state.
                ToastUtil.showLongToast("网络异常，请稍后尝试");
            }

            @Override
            public void onResponse(ResponseEntity<ArrayList<ScheduleLHJKDepartment>> responseEntity, RequestCall requestCall) {
                dismissProgressDialog();
                // The list is cleared before the result is checked. A failed or empty response
                // then leaves no stale departments and falls through to the empty state.
                list_depart.clear();
                if (responseEntity.isOK()) {
                    if (responseEntity.getRstData() != null) {
                        list_depart.addAll(responseEntity.getRstData());
                    }
                } else {
                    ToastUtil.showLongToast(responseEntity.getErrorMsg());
                }
                // The empty view replaces the two-column layout when nothing came back, whether
                // from a null payload, an empty list, or a non-OK response after its error toast.
                if (list_depart == null || list_depart.size() == 0) {
                    llLinear.setVisibility(View.GONE);
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    emptyView.setText(R.string.empty_appointment_department);
                } else {
                    llLinear.setVisibility(View.VISIBLE);
                    emptyViewLinear.setVisibility(View.GONE);
                    adapterDepart.notifyDataSetChanged();
                }
            }
        });
    }
}
