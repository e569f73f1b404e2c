/*
 * Shows the bookable appointment slots for one department or doctor and starts the booking screen
 * for the slot the user taps. The search parameters come in through the Intent; parseIntent copies
 * the organisation and department fields into createAppiontmentParams, and processLoadSchedule
 * posts the parameters to the schedule service. The reply is flattened into one row per source
 * number, filtered and shown through MyCommonAdapter. Binding a row decides whether it can be
 * booked, and a tap copies that row's slot and fees into createAppiontmentParams before opening
 * AppointmentInfoActivity. Picking another day in the date pop-up narrows the query to that day
 * and reloads the list.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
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
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.LoadScheduleLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.LoadScheduleLHJKDatas;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.LoadScheduleLHJKParams;
import com.ralbedor.healthserviceresident.widget.popwindow.SelectAppointDateWindow;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 排班信息列表
 */
public class AppointmentScheduleListActivity extends BaseCompatActivity implements MultiItemTypeAdapter.OnItemClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.item_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview_schedule_part)
    RecyclerView mRecyclerViewPart;
    private CommonAdapter adapterPart;
    /**
     * Backing list owned by adapterPart; it is cleared and refilled in place so the adapter sees
     * each reload, so it must not be replaced with a new list.
     */
    private ArrayList<LoadScheduleLHJKDatas> arrayListPart = new ArrayList<>();
    private LoadScheduleLHJKParams loadScheduleParams;
    /**
     * Filled in two stages: organisation, department and source type once in parseIntent, then
     * slot, fee and doctor fields on each tap, which overwrite the values from the previous tap.
     */
    private AppointmentLHJKParam createAppiontmentParams = new AppointmentLHJKParam();//保存要传给订单详情界面的参数
    @BindView(R.id.ll_linear)
    LinearLayout llLinear;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.empty_view_linear)
    LinearLayout emptyViewLinear;
    @BindView(R.id.tv_info_detail)
    TextView tvInfo;
    /**
     * Values for the date pop-up; these field defaults hold only until parseIntent runs, which
     * replaces each of them from the Intent.
     */
    private String startTime="";
    private int bookdays=7;
    private int canBookToday = 0;

    /**
     * Opens the list with search parameters only, so parseIntent falls back to 7 booking days and
     * 0 for canBookToday and reads a null startTime.
     */
    public static void start(Activity context, LoadScheduleLHJKParams params) {
        Intent starter = new Intent(context, AppointmentScheduleListActivity.class);
        starter.putExtra("data", params);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }
    //传入开始查询时间
    public static void startWithStartTime(Activity context, LoadScheduleLHJKParams params,String startTime,int bookdays,int canToday) {
        Intent starter = new Intent(context, AppointmentScheduleListActivity.class);
        starter.putExtra("data", params);
        starter.putExtra("data2", bookdays);
        starter.putExtra("data4",canToday);
        starter.putExtra("data3", startTime);
        starter.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_department_detail_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar,true);
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        tvTitle.setText("排班信息");
        // parseIntent must run before the query because it sets loadScheduleParams, and
        // initPartAdapter must run before it because the response callback calls
        // adapterPart.notifyDataSetChanged.
        parseIntent();
        initPartAdapter();
        processLoadSchedule(loadScheduleParams);

    }

    /**
     * @description 解析意图数据
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;
        loadScheduleParams = (LoadScheduleLHJKParams) intent.getSerializableExtra("data");
        // Missing extras fall back to 7 days and 0; getStringExtra returns null for a missing
        // "data3", so startTime is null after start().
        bookdays=intent.getIntExtra("data2",7);
        canBookToday=intent.getIntExtra("data4",0);
        startTime=intent.getStringExtra("data3");
        // When a start date was passed, it is shown in tvInfo, which also opens the date picker.
        if(!"".equals(loadScheduleParams.getScheduleDateStart())){
            tvInfo.setTextColor(getResources().getColor(R.color.black));
            tvInfo.setText(loadScheduleParams.getScheduleDateStart());
            tvInfo.setVisibility(View.VISIBLE);
        }
        if (loadScheduleParams != null) {
            // The title is the department alone when the doctor name is an empty string, otherwise
            // "department-doctor".
            if ("".equals(loadScheduleParams.getDoctorName())) {
                toolbarTitle.setText(loadScheduleParams.getDeptName());
            } else {
                toolbarTitle.setText(loadScheduleParams.getDeptName() + "-" + loadScheduleParams.getDoctorName());
            }
            //科室
            createAppiontmentParams.setUnifiedOrgCode(loadScheduleParams.getUnifiedOrgCode());
            createAppiontmentParams.setOrgName(loadScheduleParams.getOrgName());
            createAppiontmentParams.setBranchCode(loadScheduleParams.getBranchCode());
            createAppiontmentParams.setDeptName(loadScheduleParams.getDeptName());
            createAppiontmentParams.setDeptCode(loadScheduleParams.getDeptCode());

            //号源类别
            createAppiontmentParams.setRegisterType(loadScheduleParams.getSourceType());
        }
        tvInfo.setOnClickListener(view->showDatePickerPopWindow());
    }
    //日期pop
    private void showDatePickerPopWindow() {
        SelectAppointDateWindow popWindow = new SelectAppointDateWindow(this,bookdays,startTime,canBookToday);
        // Setting the start and end to the same picked day makes the reload return one day's
        // schedule; the label is updated after the request is sent.
        popWindow.setOnSureClickListener(date -> {
            loadScheduleParams.setScheduleDateStart(date.getCurTime());
            loadScheduleParams.setScheduleDateEnd(date.getCurTime());
            processLoadSchedule(loadScheduleParams);
            tvInfo.setText(loadScheduleParams.getScheduleDateStart());
        });
        // Anchored to the window's decor view so the pop-up sits at the bottom of the screen.
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * @description 初始化分时段布局
     */
    private void initPartAdapter() {
        mRecyclerViewPart.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewPart.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        adapterPart = new MyCommonAdapter(this,
                R.layout.item_schedule,
                arrayListPart);
        adapterPart.setOnItemClickListener(this);
        mRecyclerViewPart.setAdapter(adapterPart);
    }

    /**
     * Binds one flattened schedule row; each bind also recomputes the row's canOrder flag through
     * dealWithOrderView.
     */
    class MyCommonAdapter extends CommonAdapter<LoadScheduleLHJKDatas> {

        public MyCommonAdapter(Context context, int layoutId, List<LoadScheduleLHJKDatas> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, LoadScheduleLHJKDatas s, int position) {
            holder.setImageResource(R.id.iv_header, R.drawable.doctor_default);
            holder.setText(R.id.tv_docName, s.getDocName());
            holder.setText(R.id.tv_deptName, s.getDeptName());
            // Both the doctor block and the schedule block are forced visible on every bind, so a
            // recycled row always shows them.
            holder.setVisibleOrGone(R.id.ll_doctor_info, true);
            holder.setVisibleOrGone(R.id.llty_schedule, true);
            String week = DateUtil.getWeek(s.getScheduleDate(), "yyyyMMdd");
            // The date line is the schedule date, the weekday from DateUtil.getWeek and the
            // appointment period in brackets.
            holder.setText(R.id.tv_date, s.getScheduleDate() + " " + week + "(" + s.getAppointPeriod() + ")");

            TextView tvRegistrationFee = holder.getView(R.id.tv_registrationFee); //挂号费
            // Html.fromHtml renders a grey label followed by the fee in red; a null fee is shown
            // as an empty value rather than the text "null".
            String infoRegFee = "<font color='#999999'>挂号费：</font><font color='#f50101'>" +
                    (s.getRegFee() == null ? "" : s.getRegFee()) + "</font>";
            tvRegistrationFee.setText(Html.fromHtml(infoRegFee));

            // The view with id tv_surplusNumber holds the medical fee, with the value in orange.
            TextView tvSurplusNumber = holder.getView(R.id.tv_surplusNumber); //诊疗费
            String infoMedicalFee = "<font color='#999999'>诊疗费：</font><font color='#ff9e50'>" +
                    (s.getMedicalFee() == null ? "" : s.getMedicalFee()) + "</font>";
            tvSurplusNumber.setText(Html.fromHtml(infoMedicalFee));

            TextView tvOrderState = holder.getView(R.id.tv_orderState); //预约状态
            dealWithOrderView(tvOrderState, s);
        }
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // 要把属性传给订单详情界面
        LoadScheduleLHJKDatas s = arrayListPart.get(position);
        // canOrder is set only by dealWithOrderView while the row is bound, so taps on full or
        // unreleased slots do nothing.
        if (!s.isCanOrder()) return;

        // Uses the first entry of the row's own source-number list when it has one; otherwise it
        // uses the source number and times that dealWithDatas copied onto the row.
        if (s.getSourceNumber().size() > 0) {
            LoadScheduleLHJKDatas.SourceNumberBean sn = s.getSourceNumber().get(0);
            createAppiontmentParams.setSourceNum(sn.getSourceNum());
            createAppiontmentParams.setStartTime(sn.getStartTime());
            createAppiontmentParams.setEndTime(sn.getEndTime());
        } else {
            createAppiontmentParams.setSourceNum(s.getSourceNum());
            createAppiontmentParams.setStartTime(s.getStartTime());
            createAppiontmentParams.setEndTime(s.getEndTime());
        }
        createAppiontmentParams.setRegistrationDate(s.getScheduleDate());
        createAppiontmentParams.setRegistrationPeriod(s.getRegPeriod());
        try {
            // The amount is the medical fee plus the registration fee, for example "10.0" and
            // "5.5" give "15.5"; a null fee throws NullPointerException and non-numeric text
            // throws NumberFormatException, and both end in "0".
            Double payMoney = Double.parseDouble(s.getMedicalFee()) + Double.parseDouble(s.getRegFee());
            createAppiontmentParams.setPayMoney("" + payMoney);
        } catch (Exception ex) {
            ex.printStackTrace();
            createAppiontmentParams.setPayMoney("0");
        }
        createAppiontmentParams.setMedicalFee(s.getMedicalFee());
        createAppiontmentParams.setSourceCode(s.getSourceCode());
        createAppiontmentParams.setSourceLevel(s.getSourceLevel());
        createAppiontmentParams.setRegistrationPeriod(s.getRegPeriod());
        createAppiontmentParams.setDocCode(s.getDocCode());
        createAppiontmentParams.setDocName(s.getDocName());
        createAppiontmentParams.setAppointPeriod(s.getAppointPeriod());
        createAppiontmentParams.setSourceLevel(s.getSourceLevel());

        // The same shared params object is passed on each time, carrying the department fields
        // from parseIntent and the fields just copied from this row.
        AppointmentInfoActivity.startActivity(this, createAppiontmentParams);

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    /**
     * @description 调用查询排班数据接口
     */
    private void processLoadSchedule(LoadScheduleLHJKParams loadPramas) {
        // The dialog is dismissed in both onError and onResponse, so every request ends with it
        // closed.
        showProgressDialog("处理中", null, null);
        RequestEntity<LoadScheduleLHJKParams> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(loadPramas);
        PostStringBuilder postStringBuilder = OkHttpUtils.postString().url(Contants.APIURL.POST_LHJK_LISTSCHEDULES.getUrl());
        postStringBuilder
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build().readTimeOut(60000)
                .execute(new JsonCallBack<ResponseEntity<List<LoadScheduleLHJKBean>>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<List<LoadScheduleLHJKBean>> response, RequestCall requestCall) {

                        List<LoadScheduleLHJKDatas> listDatas = new ArrayList<>();
                        if (response.isOK()) {
                            List<LoadScheduleLHJKBean> listBeans = response.getRstData();
                            // Each schedule bean becomes one row per source number, so a bean with
                            // three source numbers gives three rows and a bean with an empty list
                            // gives none.
                            for (LoadScheduleLHJKBean itemBean : listBeans) {
                                List<LoadScheduleLHJKBean.SourceNumberBean> listSrouceBeans = itemBean.getSourceNumber();
                                for (LoadScheduleLHJKBean.SourceNumberBean itemSrouceBean : listSrouceBeans) {
                                    LoadScheduleLHJKDatas newBean=dealWithDatas(itemBean,itemSrouceBean);
                                    listDatas.add(newBean);
                                }
                            }

                            processScheduleData(listDatas);
                        } else {
                            ToastUtil.showToast(response.getErrorMsg(), Toast.LENGTH_SHORT);
                            // On a service error the message is shown and an empty list is still
                            // passed on, which clears the old rows and shows the empty view.
                            processScheduleData(listDatas);
                        }
                        dismissProgressDialog();
                    }
                });
    }
    //组装数据
    private LoadScheduleLHJKDatas dealWithDatas(LoadScheduleLHJKBean itemBean, LoadScheduleLHJKBean.SourceNumberBean itemSrouceBean) {
        LoadScheduleLHJKDatas newBean=new LoadScheduleLHJKDatas();
        newBean.setDeptCode(itemBean.getDeptCode());
        newBean.setDeptName(itemBean.getDeptName());
        newBean.setBranchCode(itemBean.getBranchCode());
        newBean.setBranchName(itemBean.getBranchName());
        newBean.setDocCode(itemBean.getDocCode());
        newBean.setDocName(itemBean.getDocName());
        newBean.setLeftCnt(itemBean.getLeftCnt());
        newBean.setMedicalFee(itemBean.getMedicalFee());
        newBean.setOrgName(itemBean.getOrgName());
        newBean.setRegFee(itemBean.getRegFee());
        newBean.setRegPeriod(itemBean.getRegPeriod());
        newBean.setScheduleDate(itemBean.getScheduleDate());
        newBean.setSourceCode(itemBean.getSourceCode());
        newBean.setUnifiedOrgCode(itemBean.getUnifiedOrgCode());
        newBean.setScheduleCnt(itemBean.getScheduleCnt());
        newBean.setHospitalPayFlag(itemBean.getHospitalPayFlag());
        newBean.setSourceLevel(itemBean.getSourceLevel());
        newBean.setStartTimeMain(itemBean.getStartTime());
        newBean.setEndTimeMain(itemBean.getEndTime());
        // With a source number, the slot status, enable flag and times come from it, and the
        // period is both times converted from yyyyMMddHHmmss to HH:mm:ss and joined with a hyphen.
        if(itemSrouceBean!=null){
            newBean.setSourceNum(itemSrouceBean.getSourceNum());
            newBean.setSourceStatus(itemSrouceBean.getSourceStatus());
            newBean.setStartTime(itemSrouceBean.getStartTime());
            newBean.setEndTime(itemSrouceBean.getEndTime());
            newBean.setSourceEnable(itemSrouceBean.getSourceEnable());
            String appointPeriod= DateUtil.StrToStrFormat(itemSrouceBean.getStartTime(),"yyyyMMddHHmmss","HH:mm:ss")
                    +"-"+DateUtil.StrToStrFormat(itemSrouceBean.getEndTime(),"yyyyMMddHHmmss","HH:mm:ss");
            newBean.setAppointPeriod(appointPeriod);
        }else{
            // Without a source number, the period is built from the bean's times, read as HHmmss,
            // and those times become the row's start and end.
            String startHHmmss=DateUtil.StrToStrFormat(itemBean.getStartTime(),"HHmmss","HH:mm:ss");
            String endHHmmss=DateUtil.StrToStrFormat(itemBean.getEndTime(),"HHmmss","HH:mm:ss");
            newBean.setAppointPeriod(startHHmmss
                    +"-"+endHHmmss);
            newBean.setEndTime(itemBean.getEndTime());
            newBean.setStartTime(itemBean.getStartTime());
        }
        return newBean;
    }


    /**
     * @description 加载排班数据
     */
    private void processScheduleData(List<LoadScheduleLHJKDatas> list) {
        // Clearing first means every load replaces the rows instead of adding to them, even when
        // the new result is empty.
        arrayListPart.clear();
        if (list == null || list.size() == 0) {
            emptyViewLinear.setVisibility(View.VISIBLE);
            emptyView.setText(R.string.empty_appointment_schedule);
            adapterPart.notifyDataSetChanged();
            return;
        }
        // Only rows with a non-null source number are listed; if every row is dropped, the list
        // stays visible but is empty.
        for (LoadScheduleLHJKDatas item : list) {
            if (item.getSourceNum() != null) {
                arrayListPart.add(item);
            }
        }

        //适配adapterPart
        llLinear.setVisibility(View.VISIBLE);
        // INVISIBLE hides the empty view but still keeps its space in the layout.
        emptyViewLinear.setVisibility(View.INVISIBLE);
        adapterPart.notifyDataSetChanged();

    }

    /**
     * @description 对预约状态布局的处理
     */
    private void dealWithOrderView(TextView orderState, LoadScheduleLHJKDatas data) {
        // 对预约状况TextView的处理
        // 有号且号源是预约状态，可以预约（蓝色预约）
        if (data.getSourceStatus() == 1) {
            // Bookable only when the source status is 1 and the remaining count is above 0; status
            // 1 with 0 left shows "约满", full.
            if (data.getLeftCnt() > 0) {
                orderState.setText("预约");
                orderState.setBackgroundDrawable(getResources().getDrawable(R.drawable.sl_blue_solid_gray_stroke_bg));
                orderState.setTextColor(Color.WHITE);
                data.setCanOrder(true);
            } else {
                // 号全部使用完了，没得约了
                orderState.setText("约满");
                orderState.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_stroke_gray_corner_3dp));
                orderState.setTextColor(Color.GRAY);
                data.setCanOrder(false);
            }
        } else {
            // 号源不是放号状态就没得约了
            orderState.setText("预约");
            orderState.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_stroke_gray_corner_3dp));
            orderState.setTextColor(Color.WHITE);
            data.setCanOrder(false);
        }
    }
}
