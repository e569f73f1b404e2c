/*
 * Shows one appointment record handed in by the caller. From the record's operation status, pay
 * status and dates it decides whether cancelling and paying are offered, and it sends the cancel
 * or pay request to the server. onCreate binds the views and calls parseIntent, which stores the
 * record and runs updateUI; every later action reads that stored record. A pay click computes the
 * amount and calls POST_PAYSIGN, which opens a payment web page and closes this screen when the
 * sign result has pay status 1. A confirmed cancel goes from showDialog to
 * processCancleAppiontment, and ReturnCallBack hands the isCancelOrder flag back to the caller.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.WebviewForAppointActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.NetUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ApqAppointmentOrder;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.CancleAppiontmentLHJKParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayApplyParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayQueryParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PaySignResult;
import com.ralbedor.healthserviceresident.webaction.WeiXinH5PayAction;

import java.util.Date;

import okhttp3.Call;

/**
 * 预约详情界面
 */

public class AppointmentHistoryDetailActivity extends BaseCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_registerType)
    TextView tv_registerType;
    @BindView(R.id.tv_expert)
    TextView tvExpert;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_submitDate)
    TextView tvSubmitDate;
    @BindView(R.id.tv_patient)
    TextView tv_patient;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_treatNO)
    TextView tv_treatNO;

    @BindView(R.id.btn_cancel_appointment)
    Button btn_cancel_appointment;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_navigation)
    Button btnNavigation;

    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;//预约订单号
    @BindView(R.id.tv_daili)
    TextView tvDaili;
    @BindView(R.id.ll_daili)
    LinearLayout llDaili;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;

    @BindView(R.id.ll_appoint_order)
    LinearLayout llAppointOrder;


    /**
     * Set once in parseIntent; updateUI, the pay click and the cancel dialog all call its getters
     * without a null check.
     */
    private ApqAppointmentOrder appointmentRecord;

    /**
     * Filled with the appointment and org codes in updateUI, then given the order id after a
     * successful sign request.
     */
    private PayQueryParam payQueryParam;
    /**
     * True only when updateUI found the record cancellable; the cancel button stays clickable
     * either way, so onClick checks this flag before opening the dialog.
     */
    private boolean isCanCancel = false;
    /**
     * Sent back to the caller by ReturnCallBack; only a successful cancel response sets it true.
     */
    private boolean isCancelOrder = false;
    private boolean isGetPayResult = false;
    /**
     * Callers must start through here with a serializable record under the key "data", which
     * parseIntent reads back; the result arrives in the caller's onActivityResult with this
     * requestCode.
     */
    public static void startForResult(Activity activity, ApqAppointmentOrder appointmentRecord, int requestCode) {
        Intent intent = new Intent(activity, AppointmentHistoryDetailActivity.class);
        intent.putExtra("data", appointmentRecord);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment_history_detail);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // inflated.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.ic_navigation);

        toolbarTitle.setText(R.string.appointment_info);


        // The toolbar's back arrow goes through ReturnCallBack, like the back key, so both ways
        // out set a result intent.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnCallBack();
            }
        });


        parseIntent();
    }

    /**
     * Only a null intent skips updateUI; the "data" extra is required, because updateUI reads the
     * record's getters directly.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        appointmentRecord = (ApqAppointmentOrder) intent.getSerializableExtra("data");

        updateUI();

    }


    /**
     * Pattern shared by the cancel-deadline parse and the pay-window checks.
     */
    private String dateFormat = "yyyy-MM-dd HH:mm:ss";
    private void updateUI(){

        tv_registerType.setText("医生：");

        tvExpert.setVisibility(View.VISIBLE);
        tvExpert.setText(appointmentRecord.getDocName());
        llDaili.setVisibility(View.GONE);
        tvHospital.setText(appointmentRecord.getOrgName());//院区名称
        tvDepartment.setText(appointmentRecord.getDeptName());
        tvOrderNo.setText(appointmentRecord.getAppointmentCode());//预约订单号

        // The reformatted registration date is parsed again with the pattern yyyyMMdd to get the
        // weekday label, which is appended after a space.
        String xinhao = DateUtil.stringToStringYYYYMMDD2(appointmentRecord.getRegistrationDate());
        xinhao = xinhao + " " + DateUtil.getWeek( xinhao,"yyyyMMdd");
        tvDate.setText(xinhao);
        tvTime.setText(appointmentRecord.getStartTime() + "-" + appointmentRecord.getEndTime());
        tv_patient.setText(appointmentRecord.getPatientName());//就诊人
        tv_treatNO.setText(IdcardUtils.makeIDCard(appointmentRecord.getPatientIdCard()));

        btnPay.setEnabled(false);
        llAppointOrder.setVisibility(View.GONE);

        // Values other than 0, 1, 3 and 4 leave the state text as the layout set it.
        if(appointmentRecord.getOperationStatus() == 0){
            tvState.setText("已预约");//预约状态（0为已预约，1为取消预约，3为已挂号，4为挂号失败）
        }
        if(appointmentRecord.getOperationStatus() == 1){
            tvState.setText("已取消");
        }
        if(appointmentRecord.getOperationStatus() == 3){
            tvState.setText("已挂号");
        }
        if(appointmentRecord.getOperationStatus() == 4){
            tvState.setText("挂号失败");
        }


        // 取消截止时间：就诊日前一天 17:00
        Date lastDayDate = new Date();
        // The submit date is formatted inside the same try, so a bad create time also skips the
        // deadline. On any failure lastDayDate keeps the moment it was created, so the after check
        // below is false and cancel stays off.
        try{
            tvSubmitDate.setText( DateUtil.StrToStrFormat(appointmentRecord.getCreateTime(), "yyyy-MM-dd", "yyyy年MM月dd日"));
            // Takes the day before the registration date and then 17:00 on that day: for a visit
            // on day D, the cancel deadline is day D-1 at 17:00:00.
            String endDate4 = DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD2(appointmentRecord.getRegistrationDate()), -1);
            lastDayDate = DateUtil.stringToDate(endDate4 + " 17:00:00",dateFormat);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }


        // Cancel is offered only for a booked record (status 0) before the deadline whose pay
        // status is not 2; every other case grays the button and clears isCanCancel.
        if(appointmentRecord.getOperationStatus() == 0 &&  lastDayDate.after(new Date())){

            if(appointmentRecord.getOperationStatus() == 0 &&  appointmentRecord.getPayStatus() != 2){
                isCanCancel = true;
                btn_cancel_appointment.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_green_corner_5dp));
            }else{
                isCanCancel = false;
                btn_cancel_appointment.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_gray_corner_5dp));
            }
        }else{
            isCanCancel = false;
            btn_cancel_appointment.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_gray_corner_5dp));
        }

        // Pay status 0 checks the window from getPayStartTime to getPayEndTime, while pay status 1
        // below uses getPayTimeExpire as the end. Either match enables the pay button and shows
        // the order block; otherwise both stay disabled and hidden as set above.
        if(appointmentRecord.getPayStatus() == 0 &&  DateUtil.isBeforeLastTime(appointmentRecord.getPayStartTime(),appointmentRecord.getPayEndTime(),dateFormat) ){
            btnPay.setEnabled(true);
            btnPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_green_corner_5dp));
            llAppointOrder.setVisibility(View.VISIBLE);
        }

        if(appointmentRecord.getPayStatus() == 1 &&  DateUtil.isBeforeLastTime(appointmentRecord.getPayStartTime(),appointmentRecord.getPayTimeExpire(),dateFormat) ){
            btnPay.setEnabled(true);
            btnPay.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_solid_and_stroke_green_corner_5dp));
            llAppointOrder.setVisibility(View.VISIBLE);
        }
        // A new query object is built on every updateUI call.
        payQueryParam = new PayQueryParam();
        payQueryParam.setAppointmentCode(appointmentRecord.getAppointmentCode());
        payQueryParam.setUnifiedOrgCode(appointmentRecord.getUnifiedOrgCode());


        tvInfo2.setText(appointmentRecord.getPayStartTime() + "至" + appointmentRecord.getPayEndTime() + "，请及时支付");

    }


    @OnClick({R.id.btn_cancel_appointment, R.id.btn_navigation, R.id.btn_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel_appointment:
            // The gray cancel button still receives clicks; this flag is what keeps the dialog
            // from opening.
            if(isCanCancel){
                showDialog();
            }
                break;
            case R.id.btn_navigation:
                break;
            case R.id.btn_pay:        //发起统一下单
            {
                PayApplyParam payRequestParam = new PayApplyParam();
                // getId must hold a whole number and getMedicalFee a decimal string; a parse error
                // throws here, before any progress dialog is shown.
                payRequestParam.setOrderId(Long.parseLong(appointmentRecord.getId()));
                // Fee in yuan times 100 gives fen, rounded to the nearest fen. For example "12.5"
                // gives 1250, and "0.29" gives 29.
                int pay = (int) Math.round(Double.parseDouble(appointmentRecord.getMedicalFee()) * 100);

                payRequestParam.setAmount(pay);//这是单位分
                POST_PAYSIGN(payRequestParam);

                break;
            }
        }
    }
    /**
     * Latest sign result from POST_PAYSIGN; its pay status decides whether the payment page opens.
     */
    private PaySignResult bodyBean;

    /**
     * Shows a progress dialog, adds a fixed pay type and the device IP to the order id and amount,
     * posts them, and dismisses the dialog in both callbacks.
     */
    private void POST_PAYSIGN(final PayApplyParam payRequestParam) {

        showProgressDialog("处理中", null, null);

        payRequestParam.setPayType("zfb_h5");
        payRequestParam.setClientIp(NetUtils.getIp());
        // RequestEntity wraps the parameters and supplies the headers and body for the POST.
        RequestEntity<PayApplyParam> entity = new RequestEntity();
        entity.setReqData(payRequestParam);
        OkHttpUtils
                .postString().url(Contants.APIURL.POST_APPOINTPayAPPLY.getUrl())
                .headers(entity.getHeader())
                .content(entity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<PaySignResult>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请您稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<PaySignResult> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            bodyBean = response.getRstData();

                            // The query object gets the same order id that was just signed.
                            payQueryParam.setOrderId(payRequestParam.getOrderId());


                            // Only pay status 1 opens the pay page; any other value just closes
                            // the progress dialog with no message.
                            if (bodyBean.getPayStatus() == 1) {
                                isGetPayResult = true;
                                WeiXinH5PayAction weiXinH5Action = new WeiXinH5PayAction();

                                WebviewForAppointActivity.start(AppointmentHistoryDetailActivity.this, bodyBean.getWxPayRS().getWebURL(), bodyBean.getCallbackUrl(), weiXinH5Action, false,bodyBean.getWxPayRS().getReferer());

                                // finish runs without setResult here, so the caller receives
                                // RESULT_CANCELED rather than the isCancelOrder extra.
                                finish();
                            }

                        } else {
                            ToastUtil.showToast(response.getErrorMsg(),Toast.LENGTH_SHORT);
                        }
                    }
                });
    }

    /**
     * 是否取消挂号
     * */
    private void showDialog() {
        // The dialog uses a custom layout; its two buttons, not the builder's, close it.
        View noticeView = LayoutInflater.from(this).inflate(R.layout.system_dialog, null);
        TextView tv_title = noticeView.findViewById(R.id.tv_title);
        TextView tv_tip = noticeView.findViewById(R.id.tv_tip);
        Button btn_cancel = noticeView.findViewById(R.id.btn_cancel);
        Button btn_submit = noticeView.findViewById(R.id.btn_submit);

        tv_title.setText("");
        tv_tip.setGravity(Gravity.CENTER);
        tv_tip.setTextSize(20);
        tv_tip.setTextColor(Color.parseColor("#000000"));
        tv_tip.setText("您确定取消本次预约挂号吗？");
        btn_submit.setText("确定");
        btn_cancel.setText("取消");

        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setView(noticeView);
        final android.support.v7.app.AlertDialog noticeDialog = builder.create();
        // Touches outside do not dismiss it, so the user must pick one of the two buttons or press
        // back.
        noticeDialog.setCanceledOnTouchOutside(false);

        noticeDialog.show();


        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the org code, appointment code and record id of the record
                // shown. The dialog closes as soon as the request starts, without waiting for the
                // reply.
                CancleAppiontmentLHJKParams cancleAppiontmentLHJKParams = new CancleAppiontmentLHJKParams();
                cancleAppiontmentLHJKParams.setUnifiedOrgCode(appointmentRecord.getUnifiedOrgCode());
                cancleAppiontmentLHJKParams.setAppointmentCode(appointmentRecord.getAppointmentCode());
                cancleAppiontmentLHJKParams.setCenterRecordId(appointmentRecord.getId() + "");
                cancleAppiontmentLHJKParams.setRemark("用户取消预约操作");

                processCancleAppiontment(cancleAppiontmentLHJKParams);

                noticeDialog.dismiss();
            }
        });
    }

    /**
     * On success the flag is set and the screen closes with it. On a server error message the
     * screen stays open, so the user can try again.
     */
    private void processCancleAppiontment(final CancleAppiontmentLHJKParams cancleAppiontmentLHJKParams) {
        showProgressDialog("处理中", null, null);

        RequestEntity<CancleAppiontmentLHJKParams> entity = new RequestEntity();
        entity.setReqData(cancleAppiontmentLHJKParams);
        OkHttpUtils
                .postString().url(Contants.APIURL.POST_LHJK_CANCELAPPOINTMENT.getUrl())
                .headers(entity.getHeader())
                .content(entity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A network failure resets the flag, so the caller is not told the order
                        // was cancelled.
                        isCancelOrder = false;
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            isCancelOrder = true;
                            ReturnCallBack();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }

    /**
     * 返回
     */
    private void ReturnCallBack() {
        // Always RESULT_OK; the caller tells a cancel from a plain return only by the
        // isCancelOrder extra.
        Intent intent = new Intent();
        intent.putExtra("isCancelOrder", isCancelOrder);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * super.onBackPressed is not called; ReturnCallBack sets the result and finishes the activity
     * instead.
     */
    @Override
    public void onBackPressed() {
        ReturnCallBack();
    }

}
