/*
 * Lists the doctors of one hospital sub-department in two tabs, one by doctor and one by date, and
 * fetches their schedules. parseIntent turns the hospital and department from the intent into a
 * booking window from startTime to endTime, which both tab fragments receive when they are
 * created. Between onCreate and onDestroy the activity is registered with AppointDataManager as a
 * GetDoctorsCallback. A call to callGetDoctors builds the query, processGetDoctors posts it, and
 * the result goes back out through notifyProcessDoctors.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.builder.PostStringBuilder;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.CommonActivity;
import com.ralbedor.healthserviceresident.adapter.MyFragmentPageAdapter;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.fragment.appointment.ScheduleByDateFragment;
import com.ralbedor.healthserviceresident.fragment.appointment.ScheduleDoctorListFragment;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.AppointDataManager;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.TabLayoutUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.GetDoctorLHJKParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDepartment;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ScheduleLHJKDoctor;

import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 医生列表
 */
public class AppointmentDoctorListActivity extends CommonActivity
                             implements AppointDataManager.GetDoctorsCallback {
    @BindView(R.id.sliding_tabs)
    TabLayout tabLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private MyFragmentPageAdapter pagerAdapter;
    /**
     * The map's insertion order gives the tab order, so the by-doctor tab comes first.
     */
    private LinkedHashMap<String, Fragment> titleFragmentMap = new LinkedHashMap<>();
    private Fragment scheduleDoctorListFragment;
    private Fragment scheduleByDateFragment;

    private ScheduleLHJKDepartment subDepartment;
    private HospitalLHJKBean hospitalBean;
    /**
     * Start and end of the booking window as DateUtil date strings; both stay null when no
     * hospital was passed.
     */
    private String startTime;
    private String endTime;

    /**
     * The hospital goes under "data" and the sub-department under "account", the keys parseIntent
     * reads.
     */
    public static void startActivity(Context context, HospitalLHJKBean bean,
                                     ScheduleLHJKDepartment subDepartment) {
        Intent intent = new Intent(context, AppointmentDoctorListActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("account", subDepartment);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_doctor_list);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // parseIntent runs first because initPagerAdapter passes startTime, hospitalBean and
        // subDepartment to the fragments.
        parseIntent();
        initPagerAdapter();
        // 注册回调
        AppointDataManager.getInstance()
                .addGetDoctorsCallback(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here keeps the manager from calling back into a destroyed activity.
        super.onDestroy();
        // 反注册回调
        AppointDataManager.getInstance()
                .removeGetDoctorsCallback(this);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) return;

        hospitalBean = (HospitalLHJKBean) intent.getSerializableExtra("data");
        if (hospitalBean != null) {
            // The window starts today. When getCanAppointToday() equals 1, the start is shifted by
            // one day with getBackOrAddDateYYYYMMDD. The end is then startTime offset by
            // getAppointDays() days, so appointDays 7 and start day D give an end of D offset by
            // 7.
            startTime = DateUtil.getNowDateYYYYMMDD2String();
            if(hospitalBean.getCanAppointToday() == 1){
                startTime = DateUtil.getBackOrAddDateYYYYMMDD( DateUtil.stringToDateYYYYMMDD2(startTime), 1 );
            }
            endTime = DateUtil.getBackOrAddDateYYYYMMDD(DateUtil.stringToDateYYYYMMDD2(startTime), hospitalBean.getAppointDays());
        }

        subDepartment = (ScheduleLHJKDepartment) intent.getSerializableExtra("account");
        // Without a department the toolbar keeps its default title.
        if (subDepartment == null) return;

        toolbarTitle.setText(subDepartment.getDeptName());
    }

    /**
     * 初始化适配器
     */
    private void initPagerAdapter() {
        scheduleDoctorListFragment = ScheduleDoctorListFragment.newInstance(startTime, hospitalBean, subDepartment);
        scheduleByDateFragment = ScheduleByDateFragment.newInstance(startTime, hospitalBean, subDepartment);

        titleFragmentMap.put("按医生预约", scheduleDoctorListFragment);
        titleFragmentMap.put("按日期预约", scheduleByDateFragment);

        pagerAdapter = new MyFragmentPageAdapter(getSupportFragmentManager(), titleFragmentMap);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // The indicator width is set in a posted runnable so that it runs after the tabs set up
        // above have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setUpIndicatorWidth(AppointmentDoctorListActivity.this, tabLayout, 40, 40);
            }
        });
    }

    /**
     * 获取医生列表
     */
    private void processGetDoctors(GetDoctorLHJKParams payload) {
        showProgressDialog("处理中", null, null);
        RequestEntity<GetDoctorLHJKParams> req = new RequestEntity<>();
        req.setReqData(payload);

        String url = Contants.APIURL.POST_LHJK_LISTDOCTORS.getUrl();
        PostStringBuilder builder = OkHttpUtils.postString()
                .url(url).headers(req.getHeader());
        builder.content(req.getBody()).build().execute(new JsonCallBack<ResponseEntity<List<ScheduleLHJKDoctor>>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                // On a transport error listeners are not notified; only a toast is shown.
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<List<ScheduleLHJKDoctor>> rsp, RequestCall requestCall) {
                dismissProgressDialog();

                if (rsp.isOK()) {
                    // On success the title gets the doctor count, so a department named X with 5
                    // doctors shows "X(5)". A null or empty list leaves the title alone, but
                    // listeners are still given that data.
                    if (rsp.getRstData() != null && rsp.getRstData().size() > 0) {
                        toolbarTitle.setText(subDepartment.getDeptName() + "(" + rsp.getRstData().size() + ")");
                    }
                    AppointDataManager.getInstance().notifyProcessDoctors(rsp.getRstData());
                } else {
                    // A server failure notifies listeners with null and then shows the server's
                    // message.
                    AppointDataManager.getInstance().notifyProcessDoctors(null);
                    ToastUtil.showLongToast(rsp.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void callGetDoctors(String selectDate) {
        GetDoctorLHJKParams request = new GetDoctorLHJKParams();
        String queryDate = selectDate;
        String endDate;
        if (TextUtils.isEmpty(queryDate)) {
            queryDate = startTime;
            endDate = endTime;
        } else {
            endDate = DateUtil.getBackOrAddDateYYYYMMDD(DateUtil.stringToDateYYYYMMDD2(queryDate), 1);
        }
        request.setBranchCode(hospitalBean.getBranchCode());
        request.setUnifiedOrgCode(hospitalBean.getUnifiedOrgCode());
        request.setDeptCode(subDepartment.getDeptCode());
        request.setScheduleDateStart(queryDate);
        request.setScheduleDateEnd(endDate);
        // The source type sent is always "OFFLINE".
        request.setSourceType("OFFLINE");
        processGetDoctors(request);
    }
}
