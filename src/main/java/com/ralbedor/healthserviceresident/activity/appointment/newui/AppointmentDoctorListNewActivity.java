/*
 * Lists the doctors and bookable slots for one hospital department over a window of days, and
 * turns the user's pick into an appointment request. The hospital and department arrive as
 * serializable extras and drive three things: a horizontal date strip, a doctor list fetched from
 * the server for the selected date, and a per-doctor nested list of half-day slots. Tapping a date
 * re-queries doctors with the shared getDoctorParams. Tapping an open slot fetches its time
 * periods and shows them in a bottom popup. Choosing a period fills createAppiontmentParams and
 * hands it to AppointmentInfoNewActivity.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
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
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.DensityUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.WeekDate;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ListDeptDoctorsBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ListDeptDoctorsParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ListScheduleSubBeans;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ListScheduleSubParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDepartment;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ralbedor.healthserviceresident.widget.popwindow.TimeIntervalNewWindow;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * The hospital and department read from the intent stay in fields for the whole screen, because
 * the request parameters and the final appointment data are built from them.
 */
public class AppointmentDoctorListNewActivity extends BaseCompatActivity {
    @BindView(R.id.recyclerview_date)
    RecyclerView mRecyclerViewDate;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.recyclerview_doctor)
    RecyclerView recyclerviewDoctor;
    /**
     * One parameter object is reused for every doctor query; only its schedule date changes when
     * another day is tapped.
     */
    private ListDeptDoctorsParams getDoctorParams = new ListDeptDoctorsParams();
    private CommonAdapter adapter;
    private CommonAdapter adapterDate;
    /**
     * Both lists are passed to their adapters at construction, so they are cleared and refilled in
     * place rather than replaced; a new list would not be seen by the adapter.
     */
    private ArrayList<ListDeptDoctorsBean> list_doctor = new ArrayList<>();
    private ArrayList<WeekDate> list_date = new ArrayList<>();
    private String startTime;//开始时间yyyyMMdd
    private String endTime;// 结束时间yyyyMMdd
    private WeekDate curWeekDate;
    /**
     * Index of the highlighted date in list_date; 0 selects the first bookable day, which matches
     * the date of the first doctor query.
     */
    private int curPos = 0;

    private HospitalLHJKBean hospitalBean;
    private ScheduleLHJKDepartment subDepartment;
    /**
     * Reused across slot picks; each pick overwrites every field it sets before the next screen is
     * opened.
     */
    private AppointmentLHJKParam createAppiontmentParams = new AppointmentLHJKParam();

    /**
     * The hospital goes under the key "data" and the department under "account"; parseIntent reads
     * the same keys.
     */
    public static void startActivity(Context context, HospitalLHJKBean hosBean, ScheduleLHJKDepartment subDepartment) {
        Intent intent = new Intent(context, AppointmentDoctorListNewActivity.class);
        intent.putExtra("data", hosBean);
        intent.putExtra("account", subDepartment);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_schedule_list);
        // Binding must come before parseIntent, which writes to toolbarTitle and the
        // RecyclerViews.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);

        parseIntent();
    }

    /**
     * Computes the bookable date range, then, only when a department is present, builds both lists
     * and fires the first doctor request.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        hospitalBean = (HospitalLHJKBean) intent.getSerializableExtra("data");
        if (hospitalBean != null) {
            startTime = DateUtil.getNowDateYYYYMMDD2String();
            // A value of 1 moves the first bookable day to tomorrow; any other value keeps today.
            if (hospitalBean.getCanAppointToday() == 1) {  //从今天开始 0   从明天开始1
                startTime = DateUtil.getBackOrAddDateYYYYMMDD(DateUtil.stringToDateYYYYMMDD2(startTime), 1);
            }
            // endTime is startTime plus appointDays, e.g. appointDays 7 gives a day seven days
            // after the first bookable one.
            endTime = DateUtil.getBackOrAddDateYYYYMMDD(DateUtil.stringToDateYYYYMMDD2(startTime), hospitalBean.getAppointDays());
        }
        subDepartment = (ScheduleLHJKDepartment) intent.getSerializableExtra("account");
        if (subDepartment == null) {
            return;
        }
        toolbarTitle.setText(subDepartment.getDeptName());//科室名称

        // The date adapter must exist before initDateData, which calls notifyDataSetChanged on it,
        // and the doctor adapter must exist before a response can refresh it.
        initDateAdapter();//初始化日期....
        initDoctorAdapter();
        initDateData();//初始化日期数据..
        getDoctorParams.setBranchCode(hospitalBean.getBranchCode());//获取医生列表...
        getDoctorParams.setUnifiedOrgCode(hospitalBean.getUnifiedOrgCode());
        getDoctorParams.setDeptCode(subDepartment.getDeptCode());
        // The first query uses startTime, the same day as list_date entry 0, which curPos 0
        // highlights.
        getDoctorParams.setScheduleDate(startTime);
        getDoctorParams.setSourceType("ONLINE");
        getDoctorParams.setSourceLevel("");
        processGetDoctors(getDoctorParams);
        emptyView.setText("暂无数据");//排班数据
    }

    /**
     * 初始化可选日期数据
     */
    private void initDateData() {
        // Builds one entry per bookable day, starting at startTime, each holding the raw yyyyMMdd
        // key, a short "MM月dd日" label and a weekday name.
        list_date.clear();
        Calendar calendar = Calendar.getInstance();
        Date date = DateUtil.stringToDateYYYYMMDD2(startTime);
        // With appointDays 7 and startTime set to tomorrow, entries run from tomorrow through six
        // days later; the key is formatted and parsed back so the Calendar reads the same day as
        // the label.
        for (int i = 0; i < hospitalBean.getAppointDays(); i++) {
            String time = DateUtil.getBackOrAddDateYYYYMMDD(date, i);
            calendar.setTime(DateUtil.stringToDateYYYYMMDD2(time));
            WeekDate weekDate = new WeekDate();
            weekDate.setCurTime(time);
            weekDate.setShortDate(DateUtil.StrToStrFormat(time, "yyyyMMdd", "MM月dd日"));
            weekDate.setWeek(DateUtil.getWeek(calendar));
            list_date.add(weekDate);
        }
        // appointDays must be at least 1, since entry 0 is read right after the loop.
        curWeekDate = list_date.get(0);
        adapterDate.notifyDataSetChanged();
    }

    /**
     * 初始化日期列表的适配器
     */
    private void initDateAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewDate.setLayoutManager(layoutManager);
        RecycleViewDivider recycleViewDivider = new RecycleViewDivider(LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(this, 5.0f), getResources().getColor(R.color.white));
        // The 5dp white gap is drawn only between dates, not after the last one.
        recycleViewDivider.setDrawLastLine(false);
        mRecyclerViewDate.addItemDecoration(recycleViewDivider);

        adapterDate = new CommonAdapter<WeekDate>(this, R.layout.listitem_schedule_date, list_date) {
            @Override
            protected void convert(ViewHolder viewHolder, WeekDate item, int pos) {
                viewHolder.setText(R.id.tv_week, item.getWeek());
                viewHolder.setText(R.id.tv_date, item.getShortDate());
                // Only the item at curPos gets the checked background and green text; every other
                // item is reset to unchecked, because recycled views keep earlier styling.
                if (curPos == pos) {
                    viewHolder.setBackgroundRes(R.id.llty_schedule_date, R.drawable.shape_shedule_week_left_tab_checked_bg);
                    viewHolder.setTextColorRes(R.id.tv_week, R.color.green_68C2BD);
                    viewHolder.setTextColorRes(R.id.tv_date, R.color.green_68C2BD);
                } else {
                    viewHolder.setBackgroundRes(R.id.llty_schedule_date, R.drawable.shape_shedule_week_left_tab_unchecked_bg);
                    viewHolder.setTextColorRes(R.id.tv_week, R.color.black_4a4a4a);
                    viewHolder.setTextColorRes(R.id.tv_date, R.color.black_4a4a4a);
                }
            }
        };
        adapterDate.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Updates the selection and re-queries doctors for the tapped day; the whole strip
                // is then redrawn so the old highlight clears.
                curPos = position;
                curWeekDate = list_date.get(position);//获取医生列表
                getDoctorParams.setScheduleDate(curWeekDate.getCurTime());
                processGetDoctors(getDoctorParams);

                adapterDate.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }


        });
        mRecyclerViewDate.setAdapter(adapterDate);
    }

    /**
     * Each doctor row shows name, specialty and level, and holds a nested vertical list of that
     * doctor's schedule entries for the chosen date.
     */
    private void initDoctorAdapter() {
        recyclerviewDoctor.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewDoctor.addItemDecoration(new RecycleViewDivider(
                LinearLayoutManager.VERTICAL, DensityUtil.dip2px(this, 0.5f), getResources().getColor(R.color.color_gray_eeeeee)));
        adapter = new CommonAdapter<ListDeptDoctorsBean>(this, R.layout.listitem_appoint_doctor, list_doctor) {
            @Override
            protected void convert(ViewHolder viewHolder, final ListDeptDoctorsBean scheduleDoctor, int pos) {
                ImageView iv_head = (ImageView) viewHolder.getView(R.id.iv_head);
                iv_head.setImageResource(R.drawable.doctor_head_new);
                viewHolder.setText(R.id.tv_name, scheduleDoctor.getName());
                viewHolder.setText(R.id.tv_introduction, "擅长：" + scheduleDoctor.getSpecialty());
                // Tapping the specialty line opens a dialog with the full text; an empty specialty
                // opens nothing, and both dialog buttons simply dismiss it.
                viewHolder.setOnClickListener(R.id.tv_introduction, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtil.isEmpty(scheduleDoctor.getSpecialty())) {
                            return;
                        }
                        final NoticeDialog noticeDialog = new NoticeDialog(AppointmentDoctorListNewActivity.this);
                        noticeDialog.setLinearLayoutInputVisible(false);
                        noticeDialog.setNoticeContent(scheduleDoctor.getSpecialty());
                        noticeDialog.setCancelButtonText("取消");
                        noticeDialog.setSubmitButtonText("确定");
                        noticeDialog.setSubmitListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                noticeDialog.dismiss();
                            }
                        });
                        noticeDialog.setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                noticeDialog.dismiss();
                            }
                        });
                        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    }
                });

                // Only the exact value "ORDINARY" hides the badge; any other value, including
                // null, shows the blue "专家" badge.
                if ("ORDINARY".equals(scheduleDoctor.getSourceLevel())) {
                    viewHolder.setVisibleOrGone(R.id.tv_level, false);
                } else {
                    viewHolder.setBackgroundRes(R.id.tv_level, R.drawable.rect_solid_blue_corner_empty_5dp);
                    viewHolder.setText(R.id.tv_level, "专家");
                    viewHolder.setTextColor(R.id.tv_level, Color.parseColor("#4A90E2"));
                    viewHolder.setVisibleOrGone(R.id.tv_level, true);
                }

                RecyclerView recyclerview = (RecyclerView) viewHolder.getView(R.id.recyclerview);
                // A new layout manager and adapter are made each time a row is bound, so the
                // nested list always reflects the bound doctor's getList().
                recyclerview.setLayoutManager(new LinearLayoutManager(mContext));


                final List<ListDeptDoctorsBean.ListBean> listBeans = scheduleDoctor.getList();
                CommonAdapter<ListDeptDoctorsBean.ListBean> toursOrderApplyAdapter = new CommonAdapter<ListDeptDoctorsBean.ListBean>(AppointmentDoctorListNewActivity.this, R.layout.listitem_appoint_doctor_item, listBeans) {
                    @Override
                    protected void convert(final ViewHolder viewHolder, final ListDeptDoctorsBean.ListBean listBean, final int pos) {
                        viewHolder.setText(R.id.tv_orderTime, getOrderDate(listBean));
                        // A remaining count of zero or below marks the entry as full, greyed and
                        // labelled "约满"; above zero it is green and labelled "预约".
                        if (listBean.getLeftCnt() <= 0) {
                            viewHolder.setText(R.id.tv_order, "约满");
                            viewHolder.setBackgroundRes(R.id.ll_doctor_item, R.drawable.rect_solid_gray_corner_empty_5dp);
                            viewHolder.setBackgroundRes(R.id.tv_order, R.drawable.shape_doctor_right_tab_unchecked_bg);
                        } else {
                            viewHolder.setText(R.id.tv_order, "预约");
                            viewHolder.setBackgroundRes(R.id.ll_doctor_item, R.drawable.rect_solid_green_corner_empty_5dp);
                            viewHolder.setBackgroundRes(R.id.tv_order, R.drawable.shape_doctor_right_tab_checked_bg);
                        }
                    }
                };
                recyclerview.setAdapter(toursOrderApplyAdapter);
                toursOrderApplyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                        ListDeptDoctorsBean.ListBean listBean = listBeans.get(position);
                        // Full entries ignore taps, so only an entry with places left triggers the
                        // time-period request.
                        if (listBean.getLeftCnt() > 0) {
                            ListScheduleSubParams params = new ListScheduleSubParams();
                            // The entry's id is sent as the source code to look up its time
                            // periods.
                            params.setSourceCode(listBean.getId());
                            params.setUnifiedOrgCode(listBean.getUnifiedOrgCode());
                            processLoadSchedule(params, listBean);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                        return false;
                    }
                });
            }
        };
        // Taps on a doctor row itself do nothing; booking starts only from the nested schedule
        // entries.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerviewDoctor.setAdapter(adapter);
    }

    /**
     * Wraps the parameters in a RequestEntity and posts its header and body; the progress dialog
     * shown here is dismissed in both callbacks.
     */
    private void processGetDoctors(ListDeptDoctorsParams params) {
        showProgressDialog("处理中", null, null);
        RequestEntity<ListDeptDoctorsParams> requestEntity = new RequestEntity<ListDeptDoctorsParams>();
        requestEntity.setReqData(params);

        String url = Contants.APIURL.POST_LISTDEPTDOCTORS.getUrl();
        OkHttpUtils.postString()
                .url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build().execute(new JsonCallBack<ResponseEntity<List<ListDeptDoctorsBean>>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<List<ListDeptDoctorsBean>> entity, RequestCall requestCall) {
                dismissProgressDialog();
                // On success the list is emptied first, so a null result leaves it empty and shows
                // the empty view instead of the previous date's doctors.
                if (entity.isOK()) {
                    list_doctor.clear();
                    if (entity.getRstData() != null) {
                        list_doctor.addAll(entity.getRstData());
                    }
                    adapter.notifyDataSetChanged();
                    if (list_doctor.size() == 0) {
                        emptyViewLinear.setVisibility(View.VISIBLE);
                        recyclerviewDoctor.setVisibility(View.GONE);
                    } else {
                        emptyViewLinear.setVisibility(View.GONE);
                        recyclerviewDoctor.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On a failed result the list keeps its old contents but is hidden behind the
                    // empty view while the server message is shown.
                    emptyViewLinear.setVisibility(View.VISIBLE);
                    recyclerviewDoctor.setVisibility(View.GONE);
                    ToastUtil.showLongToast(entity.getErrorMsg());
                }
            }
        });
    }

    /**
     * 请求时段
     */
    private void processLoadSchedule(ListScheduleSubParams params, final ListDeptDoctorsBean.ListBean listBean) {
        // Posts the slot id to fetch its time periods, with a 60-second read timeout, and opens
        // the period popup only when at least one period comes back.
        showProgressDialog("处理中", null, null);
        RequestEntity<ListScheduleSubParams> requestEntity = new RequestEntity<ListScheduleSubParams>();
        requestEntity.setReqData(params);

        String url = Contants.APIURL.POST_LISTSCHEDULESUB.getUrl();
        OkHttpUtils.postString()
                .url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody()).build().readTimeOut(60000L)
                .execute(new JsonCallBack<ResponseEntity<List<ListScheduleSubBeans>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<ListScheduleSubBeans>> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (responseEntity.isOK()) {
                            // An OK result with a null or empty list shows a toast instead of an
                            // empty popup.
                            if (responseEntity == null || responseEntity.getRstData() == null || responseEntity.getRstData().size() <= 0) {
                                ToastUtil.showLongToast("没有获取到排班的时间段数据！");
                                return;
                            }
                            showTimePeriodPopWindow(responseEntity.getRstData(), listBean);
                        } else {
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * The popup header uses the same date-and-period text as the slot row, e.g. a formatted date
     * followed by "上午".
     */
    private void showTimePeriodPopWindow(final List<ListScheduleSubBeans> listBeans, final ListDeptDoctorsBean.ListBean listBean) {

        final TimeIntervalNewWindow timeIntervalWindow = new TimeIntervalNewWindow(this,
                listBeans, getOrderDate(listBean));
        timeIntervalWindow.setOnItemClickListener(new TimeIntervalNewWindow.OnItemClickListener() {
            @Override
            public void onItemClick(ListScheduleSubBeans listScheduleSubBeans) {
                // Restoring alpha to 1.0 undoes the dimmed window background along with the
                // dismiss.
                timeIntervalWindow.dismiss();
                timeIntervalWindow.backgroundAlpha(1.0f);
                // 统一机构代码
                createAppiontmentParams.setUnifiedOrgCode(hospitalBean.getUnifiedOrgCode());
                // The request combines hospital, department, doctor entry and chosen period. The
                // visit period is built from the period's yyyyMMddHHmmss start and end, e.g. start
                // ending 083000 and end ending 090000 give "08:30~09:00".
                createAppiontmentParams.setOrgName(hospitalBean.getOrgName());
                // 院区代码
                createAppiontmentParams.setBranchCode(hospitalBean.getBranchCode());
                createAppiontmentParams.setBranchName(hospitalBean.getBranchName());
                // 科室代码
                createAppiontmentParams.setDeptCode(subDepartment.getDeptCode());
                createAppiontmentParams.setDeptName(subDepartment.getDeptName());
                // 医生编码
                createAppiontmentParams.setDocName(listBean.getDocName());
                createAppiontmentParams.setDocCode(listBean.getDocCode());
                // 医生级别
                createAppiontmentParams.setSourceLevel(listBean.getSourceLevel());
                // 公版地址
                createAppiontmentParams.setOrgUrl(hospitalBean.getOrgUrl());
                // 排班日期
                createAppiontmentParams.setRegistrationDate(listBean.getScheduleDate());

                // 就诊时段
                createAppiontmentParams.setAppointPeriod(DateUtil.StrToStrFormat(listScheduleSubBeans.getStartTime(), "yyyyMMddHHmmss",
                        "HH:mm") + "~" + DateUtil.StrToStrFormat(listScheduleSubBeans.getEndTime(), "yyyyMMddHHmmss", "HH:mm"));
                // 排班序号
                createAppiontmentParams.setSourceNum(listScheduleSubBeans.getSourceNum());
                // 排班代码
                createAppiontmentParams.setSourceCode(listBean.getSourceCode());
                //时段代码
                createAppiontmentParams.setSourceId(listBean.getId());
                //时段
                createAppiontmentParams.setRegistrationPeriod(listBean.getRegPeriod());
                // 开始时间
                createAppiontmentParams.setStartTime(listScheduleSubBeans.getStartTime());
                //结束时间
                createAppiontmentParams.setEndTime(listScheduleSubBeans.getEndTime());


                // The amount to pay is medical fee plus registration fee as doubles, e.g. "10" and
                // "5" give 15.0, stored as "15.0". A fee that is null or not a number makes the
                // amount "0".
                try {
                    Double medicalFee = Double.parseDouble(listBean.getMedicalFee());
                    Double regFee = Double.parseDouble(listBean.getRegFee());
                    Double payMonty = medicalFee + regFee;
                    createAppiontmentParams.setPayMoney(payMonty + "");
                } catch (Exception e) {
                    e.printStackTrace();
                    createAppiontmentParams.setPayMoney("0");
                }
                createAppiontmentParams.setMedicalFee(listBean.getMedicalFee());
                // getOrderDateAndWeek reads the registration date from createAppiontmentParams, so
                // it must be called after that date has been set above.
                AppointmentInfoNewActivity.start(
                        AppointmentDoctorListNewActivity.this,
                        createAppiontmentParams,
                        hospitalBean,
                        getOrderDateAndWeek(listBean));
            }
        });
        timeIntervalWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the slot label as the schedule date formatted "yyyy年MM月dd日", a space, and the period
     * name.
     */
    private String getOrderDate(ListDeptDoctorsBean.ListBean listBean) {
        String week = "";
        // PM, AM, ALL_DAY and NIGHT map to 下午, 上午, 全天 and 晚上; any other code leaves the name
        // empty, leaving a trailing space. A null code throws, since a switch on a null String
        // does.
        switch (listBean.getRegPeriod()) {
            case "PM":
                week = "下午";
                break;
            case "AM":
                week = "上午";
                break;
            case "ALL_DAY":
                week = "全天";
                break;
            case "NIGHT":
                week = "晚上";
                break;
        }
        return DateUtil.StrToStrFormat(listBean.getScheduleDate(), "yyyyMMdd", "yyyy年MM月dd日")
                + " " + week;
    }


    /**
     * Same period mapping as getOrderDate, but adds the weekday, giving "yyyy年MM月dd日 weekday (上午)"
     * for the next screen.
     */
    private String getOrderDateAndWeek(ListDeptDoctorsBean.ListBean listBean) {
        String week = "";
        switch (listBean.getRegPeriod()) {
            case "PM":
                week = "下午";
                break;
            case "AM":
                week = "上午";
                break;
            case "ALL_DAY":
                week = "全天";
                break;
            case "NIGHT":
                week = "晚上";
                break;
        }
        // The weekday comes from the stored registration date, which is the same schedule date as
        // listBean once the popup handler has set it.
        String weekName = DateUtil.getWeek(createAppiontmentParams.getRegistrationDate(), "yyyyMMdd");
        return DateUtil.StrToStrFormat(listBean.getScheduleDate(), "yyyyMMdd", "yyyy年MM月dd日")
                + " " + weekName + " (" + week + ")";
    }
}
