/*
 * Shows the payment screen for an order and starts payment. onCreate reads the PayApplyParam and
 * AppointmentLHJKParam extras, fills in department, hospital and fee, and wires two checkboxes
 * that exclude each other and enable or disable the confirm button. Confirm checks that the amount
 * is non-zero and that the current time is inside the payment window, then calls POST_PAYSIGN. On
 * payStatus 1, POST_PAYSIGN opens the returned page in WebviewForAppointActivity and sets
 * isGetPayResult. When this screen comes back to the front, onResume sees the flag and runs one
 * AppointPayMethods.payQuery with the stored bodyBean and payQueryParam.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.ralbedor.healthserviceresident.methods.AppointPayMethods;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.NetUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayApplyParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayQueryParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PaySignResult;
import com.ralbedor.healthserviceresident.webaction.WeiXinH5PayAction;

import okhttp3.Call;

/**
 * 预约支付选择页
 */

public class FamilySignPayActivity extends BaseCompatActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhifubao;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Request body for the apply call. POST_PAYSIGN sets its payType and clientIp in place, and
     * its orderId is reused for the later payment query.
     */
    private PayApplyParam payApplyParam;
    /**
     * Supplies the displayed texts, the payment window times and the appointment and org codes
     * used in the query.
     */
    private AppointmentLHJKParam appointmentLHJKParam;
    private CountDownTimer timer;
    private long overtime = 12000L;
    /**
     * The last successful apply result, kept so onResume can pass it to AppointPayMethods.
     */
    private PaySignResult bodyBean;
    /**
     * Set only after the payment page has been opened, and cleared by onResume, so each successful
     * apply leads to at most one query.
     */
    private boolean isGetPayResult = false;
    private PayQueryParam payQueryParam;

    /**
     * The extra keys "data" and "data2" must match what onCreate reads. With
     * FLAG_ACTIVITY_SINGLE_TOP, Android reuses an instance that is already on top instead of
     * creating one, so onCreate does not run again for it.
     */
    public static void startActivity(Context context, PayApplyParam payApplyParam, AppointmentLHJKParam appointmentLHJKParam) {
        Intent intent = new Intent(context, FamilySignPayActivity.class);
        intent.putExtra("data", payApplyParam);
        intent.putExtra("data2", appointmentLHJKParam);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Holds the most recently created instance; it is set in onCreate and cleared in onDestroy.
     */
    public static FamilySignPayActivity payActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        payActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("在线支付");
        // The llZhifubao row is hidden, so users can only reach cbWeixin, though both listeners
        // are still wired.
        llZhifubao.setVisibility(View.GONE);
        payApplyParam = (PayApplyParam) getIntent().getSerializableExtra("data");
        appointmentLHJKParam = (AppointmentLHJKParam) getIntent().getSerializableExtra("data2");
        // Both extras are dereferenced right away, so the activity must be started through
        // startActivity with non-null params or onCreate throws.
        tvDept.setText(appointmentLHJKParam.getDeptName());
        tvHospital.setText(appointmentLHJKParam.getOrgName());
        tvPrice.setText(appointmentLHJKParam.getMedicalFee() + "元");
        // The box is checked before any listener is attached, so this initial state does not run
        // the enable/disable logic.
        cbWeixin.setChecked(true);
        // Checking one box unchecks the other, and that setChecked(false) fires the other listener
        // too. Example: cbZhifubao is checked and the user checks cbWeixin; cbZhifubao's listener
        // then sees cbWeixin checked and keeps confirm enabled.
        cbWeixin.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbZhifubao.setChecked(false);
            }
            // If the user unchecks the only checked box, neither is checked, so confirm is greyed
            // out and disabled.
            if (!cbWeixin.isChecked() && !cbZhifubao.isChecked()) {
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_unselected_color));
                tvConfirm.setEnabled(false);
            } else {
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_selected_color));
                tvConfirm.setEnabled(true);
            }
        });

        cbZhifubao.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbWeixin.setChecked(false);
            }
            if (!cbWeixin.isChecked() && !cbZhifubao.isChecked()) {
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_unselected_color));
                tvConfirm.setEnabled(false);
            } else {
                tvConfirm.setBackgroundColor(getResources().getColor(R.color.get_record_text_selected_color));
                tvConfirm.setEnabled(true);
            }
        });

        // Tapping the whole row toggles the box, which runs the same listener as tapping the box
        // itself.
        llWeixin.setOnClickListener(view -> {
            cbWeixin.setChecked(!cbWeixin.isChecked());
        });

        llZhifubao.setOnClickListener(view -> {
            cbZhifubao.setChecked(!cbZhifubao.isChecked());
        });

        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(view -> {
            // A zero amount is rejected before the time window is checked.
            if (payApplyParam.getAmount() == 0) {
                ToastUtil.showShortToast("支付金额不能为0");
                return;
            }
            // Both times are parsed with the same "yyyy-MM-dd HH:mm:ss" pattern. When this check
            // fails, the start time decides the message: if it is still in the future the user
            // sees "not yet time to pay", otherwise "bill has timed out".
            if (DateUtil.isBeforeLastTime(appointmentLHJKParam.getPayStartTime(), appointmentLHJKParam.getPayEndTime(), "yyyy-MM-dd HH:mm:ss")) {
                // Only cbWeixin leads to a request; if cbZhifubao is the checked box, the user
                // just gets the "choose a payment method" toast.
                if (cbWeixin.isChecked()) {
                    POST_PAYSIGN(payApplyParam);
                } else {
                    ToastUtil.showShortToast("请至少选择一个支付方式");
                }
            } else {
                if (DateUtil.isBeforeStartTime(appointmentLHJKParam.getPayStartTime(), "yyyy-MM-dd HH:mm:ss")) {
                    ToastUtil.showLongToast("未到支付时间");
                } else {
                    ToastUtil.showLongToast("支付账单已超时");
                }
            }
        });
    }

    /**
     * Both callbacks dismiss the progress dialog first, so the dialog closes on success, server
     * error and network failure alike.
     */
    private void POST_PAYSIGN(final PayApplyParam payApplyParam) {
        showProgressDialog("处理中", null, null);
        // These two setters change the caller's object, which is the payApplyParam field itself.
        payApplyParam.setPayType("wx_h5");
        payApplyParam.setClientIp(NetUtils.getIp());
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(payApplyParam);
        OkHttpUtils.postString().url(Contants.APIURL.POST_APPOINTPayAPPLY.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build().execute(new JsonCallBack<ResponseEntity<PaySignResult>>() {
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
                    // An OK response with any payStatus other than 1 only closes the dialog and
                    // shows no message.
                    if (bodyBean.getPayStatus() == 1) {
                        // The query combines the appointment and org codes from
                        // appointmentLHJKParam with the orderId from the apply request.
                        payQueryParam = new PayQueryParam();
                        payQueryParam.setAppointmentCode(appointmentLHJKParam.getAppointmentCode());
                        payQueryParam.setUnifiedOrgCode(appointmentLHJKParam.getUnifiedOrgCode());
                        payQueryParam.setOrderId(payApplyParam.getOrderId());
                        WeiXinH5PayAction weiXinH5PayAction = new WeiXinH5PayAction();
                        weiXinH5PayAction.setPayQueryParam(payQueryParam);
                        WebviewForAppointActivity.start(FamilySignPayActivity.this, bodyBean.getWxPayRS().getWebURL(), bodyBean.getCallbackUrl(), weiXinH5PayAction, false,
                                bodyBean.getWxPayRS().getReferer());
                        // The flag is set after the web page is launched, so the next onResume, on
                        // returning from that page, runs the payment query.
                        isGetPayResult = true;
                    }

                } else {
                    ToastUtil.showToast(response.getErrorMsg(), 0);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Clears the static reference so it does not keep pointing at a destroyed activity.
        payActivity = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared right after the query starts, so later resumes from other screens do
        // not query again.
        if (isGetPayResult) {
            new AppointPayMethods(FamilySignPayActivity.this, payQueryParam, bodyBean).payQuery();
            isGetPayResult = false;
        }
    }
}
