/*
 * Lists one department's doctors without a day picker; tapping a doctor opens
 * AppointmentScheduleListActivity starting at startTime. It follows the same lifecycle as
 * ScheduleByDateFragment. onCreate reads the arguments and onCreateView builds the adapter.
 * processDoctors is registered with AppointDataManager in onActivityCreated and removed in
 * onDestroy. Becoming visible calls notifyGetDoctors with null rather than a day string. Results
 * arriving through processDoctors are applied only while the page is visible.
 */
package com.ralbedor.healthserviceresident.fragment.appointment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.appointment.AppointmentScheduleListActivity;
import com.ralbedor.healthserviceresident.fragment.BasePagerFragment;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.LoadScheduleLHJKParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDepartment;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDoctor;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 科室排班信息
 */
public class ScheduleDoctorListFragment extends BasePagerFragment implements MultiItemTypeAdapter.OnItemClickListener, AppointDataManager.ProcessDoctorsCallback {

    /**
     * The same keys that newInstance writes: start day string, hospital, department.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @BindView(R.id.recyclerview_doctor)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view_linear)
    LinearLayout mEmptyView;
    @BindView(R.id.empty_view)
    TextView tvEmpty;

    /**
     * Backing list handed to the adapter once, so it is refilled in place rather than reassigned.
     */
    private ArrayList<ScheduleLHJKDoctor> list_doctor = new ArrayList<>();
    private String startTime;
    private String endTime;
    private HospitalLHJKBean hospitalBean;
    private ScheduleLHJKDepartment scheduleDepartment;
    private CommonAdapter adapter;

    /**
     * Uses the same argument layout as ScheduleByDateFragment.newInstance, with hospital and
     * department stored as Serializable values.
     */
    public static ScheduleDoctorListFragment newInstance(String startTime, HospitalLHJKBean hospitalBean, ScheduleLHJKDepartment department) {
        ScheduleDoctorListFragment fragment = new ScheduleDoctorListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, startTime);
        args.putSerializable(ARG_PARAM2, hospitalBean);
        args.putSerializable(ARG_PARAM3, department);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These fields stay null without arguments, and onItemClick dereferences hospitalBean and
        // scheduleDepartment, so instances need to come from newInstance.
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            hospitalBean = (HospitalLHJKBean) getArguments().getSerializable(ARG_PARAM2);
            scheduleDepartment = (ScheduleLHJKDepartment) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_doctor_list, container, false);
        ButterKnife.bind(this, view);
        initAdapter();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registers processDoctors with the shared manager; onDestroy removes it again.
        AppointDataManager.getInstance().addProcessDoctorsCallback(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requests doctors with null in place of the day string that the by-date page sends. No
        // views are touched here, so a call made before onCreateView needs no guard.
        if (isVisibleToUser) {
            AppointDataManager.getInstance().notifyGetDoctors(null);
        }
    }

    private void initAdapter() {
        // A vertical list with a half-dp gray divider between doctor rows.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getActivity(), 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new CommonAdapter<ScheduleLHJKDoctor>(getActivity(), R.layout.listitem_schedule_doctor, list_doctor) {
            @Override
            protected void convert(ViewHolder holder, ScheduleLHJKDoctor doctor, int i) {
                ImageView ivHead = holder.getView(R.id.iv_doc_head);
                GlideUtil.load(R.drawable.doctor_head, R.drawable.doctor_head, doctor.getDocPic(), ivHead);
                holder.setText(R.id.tv_doc_name, doctor.getDocName());//医生姓名
                holder.setText(R.id.tv_doc_degree, doctor.getDocTitle());//医生职称
                holder.setVisible(R.id.tv_expert_tag, false);//是否是专家
                //有号源时可以预约
                if (doctor.getHasSourceNum() == 1) {
                    // Only a value of exactly 1 enables the booking button; any other value shows
                    // the row as full with the button disabled.
                    holder.setText(R.id.tv_appoint, "预约");
                    holder.getView(R.id.tv_appoint).setEnabled(true);
                } else {
                    holder.setText(R.id.tv_appoint, "约满");
                    holder.getView(R.id.tv_appoint).setEnabled(false);
                }
                //医生简介
                String intro = doctor.getDocIntroduction() == null ? "" : doctor.getDocIntroduction();
                // A null introduction becomes empty so that startsWith is safe. The prefix is
                // added unless it is already present, so a null introduction shows only 擅长：.
                holder.setText(R.id.tv_doc_intro, intro.startsWith("擅长") ? intro : "擅长：" + intro);
            }
        };
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // position indexes list_doctor, which holds only the rows that processDoctors last put
        // there.
        ScheduleLHJKDoctor doctor = list_doctor.get(position);
        LoadScheduleLHJKParams params = new LoadScheduleLHJKParams();
        params.setUnifiedOrgCode(hospitalBean.getUnifiedOrgCode());
        params.setOrgName(hospitalBean.getOrgName());
        params.setBranchCode(hospitalBean.getBranchCode());
        params.setDeptCode(scheduleDepartment.getDeptCode());
        params.setBranchName(hospitalBean.getBranchName());
        params.setDocCode(doctor.getDocCode());
        params.setSourceType("ONLINE");//预约来源
        params.setDeptName(scheduleDepartment.getDeptName());
        params.setDoctorName(doctor.getDocName());
        // The schedule list starts from the fragment's own startTime rather than a selected day,
        // because this page has no day tabs.
        params.setScheduleDateStart(startTime);
        params.setSourceLevel(doctor.getSourceLevel());
        boolean isExpert = "SPECIAL".equals(doctor.getSourceLevel());
        AppointmentScheduleListActivity.start(getActivity(), params);
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public void processDoctors(List<ScheduleLHJKDoctor> list) {
        // A hidden page returns before touching list_doctor or any view, so only the visible page
        // changes its list.
        if (!getUserVisibleHint()) {
            return;
        }
        // Cleared before the check so that a null or empty result leaves no old rows. The adapter
        // is notified in both branches to stay in step with the list.
        list_doctor.clear();
        if (list != null && list.size() != 0) {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            list_doctor.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            showEmpty();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示空view
     */
    private void showEmpty() {
        // Uses the department-wide empty message, unlike the by-date page.
        tvEmpty.setText(R.string.no_schedule_doctor_data);
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onActivityCreated.
        AppointDataManager.getInstance().removeProcessDoctorsCallback(this);
    }
}
