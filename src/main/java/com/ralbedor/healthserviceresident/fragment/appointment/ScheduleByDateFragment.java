/*
 * Shows a horizontal strip of bookable day tabs above a list of one department's doctors. Tapping
 * a doctor opens AppointmentScheduleListActivity for that doctor and the selected day. onCreate
 * reads the arguments, then onCreateView builds both adapters before initDateData fills the tabs.
 * Choosing a day, by a tab click or when the page becomes visible, passes its yyyyMMdd string to
 * AppointDataManager.notifyGetDoctors. Doctor lists arrive through processDoctors, which is
 * registered in onActivityCreated and removed in onDestroy. curPos ties the two lists together: it
 * marks the highlighted tab and supplies the day used when a doctor row is opened.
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
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.LoadScheduleLHJKParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDepartment;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDoctor;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 排班信息-按日期
 */
public class ScheduleByDateFragment extends BasePagerFragment implements MultiItemTypeAdapter.OnItemClickListener, AppointDataManager.ProcessDoctorsCallback {
    /**
     * Bundle keys that newInstance writes and onCreate reads: start day string, hospital,
     * department.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @BindView(R.id.recyclerview_doctor)
    RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.empty_view_linear)
    LinearLayout mEmptyView;
    @BindView(R.id.empty_view)
    TextView tvEmpty;

    /**
     * Backing list of the doctor adapter. It is handed to CommonAdapter once, so it is cleared and
     * refilled in place and never reassigned.
     */
    private ArrayList<ScheduleLHJKDoctor> list_doctor = new ArrayList<>();
    /**
     * One entry per bookable day, in day order. initDateData rebuilds it, and it backs
     * adapterDate.
     */
    private ArrayList<WeekDate> list_date = new ArrayList<>();

    private String startTime;
    private HospitalLHJKBean hospitalBean;
    private ScheduleLHJKDepartment scheduleDepartment;
    private CommonAdapter adapter;
    private CommonAdapter adapterDate;
    /**
     * Index into list_date of the highlighted tab, -1 until a day is chosen. It must be a valid
     * index before a doctor row is clicked, because onItemClick reads list_date.get(curPos).
     */
    private int curPos = -1;//当前选中的日期

    /**
     * Stores the start day and the Serializable hospital and department in the arguments Bundle,
     * which the framework keeps when it recreates the fragment.
     */
    public static ScheduleByDateFragment newInstance(String startTime, HospitalLHJKBean hospitalBean, ScheduleLHJKDepartment department) {
        ScheduleByDateFragment fragment = new ScheduleByDateFragment();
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
        // Without arguments these fields stay null, and initDateData reads both startTime and
        // hospitalBean, so instances need to come from newInstance.
        if (getArguments() != null) {
            startTime = getArguments().getString(ARG_PARAM1);
            hospitalBean = (HospitalLHJKBean) getArguments().getSerializable(ARG_PARAM2);
            scheduleDepartment = (ScheduleLHJKDepartment) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule_by_date, container, false);
        ButterKnife.bind(this, view);
        // Adapters come first because initDateData ends with adapterDate.notifyDataSetChanged, so
        // the date adapter must already exist.
        initDateAdapter();
        initDoctorAdapter();
        initDateData();//初始化日期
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
        // ViewPager can call this before onCreateView, while list_date is still empty and
        // adapterDate is null, and the size check skips that case. Each time the page becomes
        // visible, the first day is reselected and its doctors are requested.
        if (isVisibleToUser && list_date.size() > 0) {
            curPos = 0;
            adapterDate.notifyDataSetChanged();
            WeekDate weekDate = list_date.get(0);
            AppointDataManager.getInstance().notifyGetDoctors(weekDate.getCurTime());
        }
    }

    /**
     * 初始化日期
     */
    private void initDateData() {
        // Cleared first so that a repeated call does not append a second run of days.
        list_date.clear();
        Calendar calendar = Calendar.getInstance();
        Date date = DateUtil.stringToDateYYYYMMDD2(startTime);
        // Builds getAppointDays() tabs, with offset 0 being startTime itself. For example, 7
        // appoint days give offsets 0 through 6, so 7 tabs. A value of 0 or less leaves the strip
        // empty.
        for (int i = 0; i < hospitalBean.getAppointDays(); i++) {
            String backOrAddDate = DateUtil.getBackOrAddDateYYYYMMDD(date, i);
            Date dateTemp = DateUtil.stringToDateYYYYMMDD2(backOrAddDate);
            // The calendar is moved to the tab's day so that getWeek can derive its weekday label.
            calendar.setTime(dateTemp);
            WeekDate weekDate = new WeekDate();
            weekDate.setCurTime(backOrAddDate);
            // shortDate is only the MM-dd label shown on the tab. curTime keeps the full yyyyMMdd
            // string used for requests and for the schedule params.
            weekDate.setShortDate(DateUtil.StrToStrFormat(backOrAddDate, "yyyyMMdd", "MM-dd"));
            weekDate.setWeek(DateUtil.getWeek(calendar));
            list_date.add(weekDate);
        }
        // setUserVisibleHint(true) may already have run when no days existed, leaving curPos at
        // -1. This selects the first day for that case without overriding a day that was already
        // chosen.
        if (getUserVisibleHint() && curPos < 0 && list_date.size() > 0) {
            curPos = 0;
        }
        adapterDate.notifyDataSetChanged();
    }

    private void initDateAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewDate.setLayoutManager(layoutManager);
        // Draws a 1dp green divider between day tabs; setDrawLastLine(false) leaves out the
        // divider after the last tab.
        RecycleViewDivider divider = new RecycleViewDivider(LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(getActivity(), 1), getResources().getColor(R.color.color_green_bee7d5));
        divider.setDrawLastLine(false);
        mRecyclerViewDate.addItemDecoration(divider);
        adapterDate = new CommonAdapter<WeekDate>(getActivity(), R.layout.listitem_schedule_date, list_date) {
            @Override
            protected void convert(ViewHolder holder, WeekDate date, int i) {
                holder.setText(R.id.tv_week, date.getWeek());
                holder.setText(R.id.tv_date, date.getShortDate());
                // The background depends on both selection and position. The first and last tabs
                // use their own left and right shapes, and a selected middle tab gets a plain
                // color. With a single day, index 0 matches first, so that tab uses the left
                // shape.
                if (curPos == i) {
                    if (i == 0) {
                        holder.setBackgroundRes(R.id.llty_schedule_date, R.drawable.shape_shedule_week_left_tab_checked_bg);
                    } else if (i == list_date.size() - 1) {
                        holder.setBackgroundRes(R.id.llty_schedule_date, R.drawable.shape_shedule_week_right_tab_checked_bg);
                    } else {
                        holder.setBackgroundColor(R.id.llty_schedule_date, getResources().getColor(R.color.color_green_bee7d5));
                    }

                    holder.setTextColorRes(R.id.tv_week, R.color.color_black_434343);
                    holder.setTextColorRes(R.id.tv_date, R.color.color_black_434343);
                } else {
                    if (i == 0) {
                        holder.setBackgroundRes(R.id.llty_schedule_date, R.drawable.shape_shedule_week_left_tab_unchecked_bg);
                    } else if (i == list_date.size() - 1) {
                        holder.setBackgroundRes(R.id.llty_schedule_date, R.drawable.shape_shedule_week_right_tab_unchecked_bg);
                    } else {
                        holder.setBackgroundRes(R.id.llty_schedule_date, R.drawable.shape_shedule_week_middle_tab_unchecked_bg);
                    }
                    holder.setTextColorRes(R.id.tv_week, R.color.gray);
                    holder.setTextColorRes(R.id.tv_date, R.color.gray);
                }
            }
        };
        // The date adapter and the doctor adapter share this listener, and onItemClick tells them
        // apart by the clicked view's id.
        adapterDate.setOnItemClickListener(this);
        mRecyclerViewDate.setAdapter(adapterDate);
    }

    private void initDoctorAdapter() {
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
                    // Only a value of exactly 1 enables the booking button; 0 or any other value
                    // shows the row as full with the button disabled.
                    holder.setText(R.id.tv_appoint, "预约");
                    holder.getView(R.id.tv_appoint).setEnabled(true);
                } else {
                    holder.setText(R.id.tv_appoint, "约满");
                    holder.getView(R.id.tv_appoint).setEnabled(false);
                }
                //医生简介
                String intro = doctor.getDocIntroduction() == null ? "" : doctor.getDocIntroduction();
                // A null introduction becomes an empty string so that startsWith is safe. The
                // prefix is added unless the text already begins with it, so a null introduction
                // shows only 擅长：.
                holder.setText(R.id.tv_doc_intro, intro.startsWith("擅长") ? intro : "擅长：" + intro);
            }
        };
        adapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Tab clicks are recognised by the id llty_schedule_date. Any other view is treated as a
        // doctor row, with position indexing list_doctor.
        if (view.getId() == R.id.llty_schedule_date) {
            // Highlights the clicked tab and passes that day's yyyyMMdd string to
            // notifyGetDoctors, the same request that becoming visible makes for the first day.
            curPos = position;
            adapterDate.notifyDataSetChanged();
            WeekDate weekDate = list_date.get(position);
            AppointDataManager.getInstance().notifyGetDoctors(weekDate.getCurTime());
        } else {
            // curPos is set to 0 on becoming visible, when the dates are built while visible, or
            // by a tab click before doctor rows can appear.
            WeekDate curWeekDate = list_date.get(curPos);
            ScheduleLHJKDoctor doctor = list_doctor.get(position);
            // Hospital and branch fields come from hospitalBean, department fields from
            // scheduleDepartment, and code, name and source level from the clicked doctor. The
            // start day comes from the selected tab, so the schedule list opens on the chosen day.
            LoadScheduleLHJKParams params = new LoadScheduleLHJKParams();
            params.setUnifiedOrgCode(hospitalBean.getUnifiedOrgCode());
            params.setOrgName(hospitalBean.getOrgName());
            params.setBranchCode(hospitalBean.getBranchCode());
            params.setDeptCode(scheduleDepartment.getDeptCode());
            params.setDocCode(doctor.getDocCode());
            params.setBranchName(hospitalBean.getBranchName());
            params.setSourceType("ONLINE");//预约来源
            params.setDeptName(scheduleDepartment.getDeptName());
            params.setDoctorName(doctor.getDocName());
            params.setScheduleDateStart(curWeekDate.getCurTime());
            params.setSourceLevel(doctor.getSourceLevel());
            boolean isExpert = "SPECIAL".equals(doctor.getSourceLevel());
            AppointmentScheduleListActivity.start(getActivity(), params);
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }

    @Override
    public void processDoctors(List<ScheduleLHJKDoctor> list) {
        // Only the visible page updates its list. A hidden page returns before touching
        // list_doctor or any view.
        if (!getUserVisibleHint()) {
            return;
        }
        // Cleared before the null and empty check so that a null or empty result leaves no rows
        // from the previous day.
        list_doctor.clear();
        if (list != null && list.size() != 0) {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            list_doctor.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            showEmpty();
            // The adapter is notified even when the list is empty, so it drops the old rows that
            // sit behind the empty view.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 展示空view
     */
    private void showEmpty() {
        // Uses the by-date variant of the empty message, unlike ScheduleDoctorListFragment.
        tvEmpty.setText(R.string.no_schedule_doctor_data_by_date);
        mEmptyView.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onActivityCreated.
        AppointDataManager.getInstance().removeProcessDoctorsCallback(this);
    }

    /**
     * Data for one day tab: the weekday label, the MM-dd label and the full yyyyMMdd string sent
     * with requests.
     */
    public static class WeekDate {
        private String week;
        private String shortDate;
        private String curTime;

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getShortDate() {
            return shortDate;
        }

        public void setShortDate(String shortDate) {
            this.shortDate = shortDate;
        }

        public String getCurTime() {
            return curTime;
        }

        public void setCurTime(String curTime) {
            this.curTime = curTime;
        }
    }


}
