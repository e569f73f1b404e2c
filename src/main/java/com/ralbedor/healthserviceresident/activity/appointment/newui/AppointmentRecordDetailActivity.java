/*
 * Shows one appointment record handed over by start(), filling patient, hospital, fee, date,
 * period and status straight from the intent data, then fetching the same order by id to add the
 * order code and health-card bar and QR codes. updateUI decides from pay status, operation status
 * and time windows whether the pay and cancel buttons appear. Pay hands the record to
 * AppointService.getHospital, while cancel asks for confirmation in a NoticeDialog before calling
 * AppointService.CancelAppointment. Back press, toolbar navigation and a successful cancel all
 * leave through ReturnCallBack, which sets RESULT_OK with isCancelOrder and finishes.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.ralbedor.healthserviceresident.comm.PayStateEnum;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.httpservice.AppointService;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ApqAppointmentOrder;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.CancleAppiontmentLHJKParams;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayQueryParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PaySignResult;
import com.ralbedor.healthserviceresident.widget.popwindow.GenerateBarCodeAndQRCodeWindow;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import java.util.Date;

import okhttp3.Call;

public class AppointmentRecordDetailActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_appoint_result)
    ImageView ivAppointResult;
    @BindView(R.id.tv_appoint_result)
    TextView tvAppointResult;
    @BindView(R.id.tv_cancel_appoint)
    TextView tvCancelAppoint;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_deptName)
    TextView tvDeptName;
    @BindView(R.id.tv_doctorName)
    TextView tvDoctorName;
    @BindView(R.id.tv_medicalFee)
    TextView tvMedicalFee;
    @BindView(R.id.tv_appoint_date)
    TextView tvAppointDate;
    @BindView(R.id.tv_order_period)
    TextView tvOrderPeriod;
    @BindView(R.id.tv_goPay)
    TextView tvGoPay;
    @BindView(R.id.tv_health_card)
    TextView tvHealthCard;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_showbig)
    TextView tvShowbig;
    private PaySignResult bodyBean;
    /**
     * Order read from the "data" extra; updateUI, the cancel dialog and the by-id request all read
     * it, so parseIntent must set it before any of them runs.
     */
    private ApqAppointmentOrder appointmentRecord;
    /**
     * Set in updateUI together with the cancel button's visibility, so it always mirrors whether
     * cancelling is offered.
     */
    private boolean isCanCancel = false;
    /**
     * Becomes true only after the server accepts a cancel; ReturnCallBack passes it back to the
     * caller.
     */
    private boolean isCancelOrder = false;
    /**
     * Pattern handed to the DateUtil pay-window checks for the pay start, end and expire times.
     */
    private String dateFormat = "yyyy-MM-dd HH:mm:ss";
    private String recordId;
    /**
     * Rebuilt on each updateUI from the record's appointment code and unified org code.
     */
    private PayQueryParam payQueryParam;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId; //预约单号


    /**
     * Puts the order as a Serializable extra under "data", the key parseIntent reads; SINGLE_TOP
     * stops a second launch from stacking another copy while this screen is on top.
     */
    public static void start(Activity activity, ApqAppointmentOrder orderBean) {
        Intent intent = new Intent(activity, AppointmentRecordDetailActivity.class);
        intent.putExtra("data", orderBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind fills the @BindView fields, so it must run before any of them is used;
        // the health-card views are hidden after parseIntent has sent the request, and only that
        // request's success callback shows them again.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_record_detail);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("预约详情");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReturnCallBack();
            }
        });
        parseIntent();

        tvHealthCard.setVisibility(View.GONE);
        ivBarcode.setVisibility(View.GONE);
        ivQrcode.setVisibility(View.GONE);
        tvShowbig.setVisibility(View.GONE);
    }

    /**
     * 获取页面数据
     */
    private void parseIntent() {
        // With no intent nothing is shown or fetched; otherwise the record is drawn from the extra
        // at once, then looked up by id to add the order code and health card.
        Intent it = getIntent();
        if (it == null) return;
        appointmentRecord = (ApqAppointmentOrder) it.getSerializableExtra("data");
        updateUI();
        getAppointmentById(appointmentRecord.getId());

    }

    /**
     * 更新UI数据
     */
    private void updateUI() {
        // Phone and ID card are passed through IdcardUtils masking helpers before display.
        tvName.setText(appointmentRecord.getPatientName());
        tvPhone.setText(IdcardUtils.makeMobilePasswordFor4(appointmentRecord.getAppointmentMobile()));
        tvIdCard.setText(IdcardUtils.makeIDCard(appointmentRecord.getPatientIdCard()));

        tvHospitalName.setText(appointmentRecord.getOrgName());
        tvDeptName.setText(appointmentRecord.getDeptName());

        // Doctor name appears only for source level "SPECIAL"; any other level, null included,
        // clears the field.
        if ("SPECIAL".equals(appointmentRecord.getSourceLevel())) {
            tvDoctorName.setText(appointmentRecord.getDocName());
        } else {
            tvDoctorName.setText("");
        }

        // Both fee strings are parsed and added before the unit is appended, so medical fee "10"
        // and registration fee "5" give 15.0 and the text "15.0元"; the sum happens first because
        // the two doubles sit left of the string.
        tvMedicalFee.setText(Double.parseDouble(appointmentRecord.getMedicalFee()) + Double.parseDouble(appointmentRecord.getRegFee()) + "元");

        // Both buttons start hidden; the branches below make them visible only when their rule
        // allows.
        tvGoPay.setVisibility(View.GONE); //默认为不启用按钮
        tvCancelAppoint.setVisibility(View.GONE);

        String regDate = DateUtil.stringToStringYYYYMMDD2(appointmentRecord.getRegistrationDate());
        // The reformatted date string is read back with "yyyyMMdd" to find its weekday, which is
        // appended after a space.
        String regDateStr = regDate + " " + DateUtil.getWeek(regDate, "yyyyMMdd");
        tvAppointDate.setText(regDateStr);
        tvOrderPeriod.setText(appointmentRecord.getStartTime() + "-" + appointmentRecord.getEndTime());
        //待支付
        if (appointmentRecord.getPayStatus() == PayStateEnum.PAYSTATE0.getIndex()) {

            // For PAYSTATE0 the button is shown and enabled when isBeforeLastTime accepts the pay
            // start and end times; otherwise isBeforeStartTime chooses between the gray disabled
            // style and keeping it hidden.
            if (DateUtil.isBeforeLastTime(appointmentRecord.getPayStartTime(), appointmentRecord.getPayEndTime(), dateFormat)) {
                goPayButtonIsEnable(true);
                tvGoPay.setVisibility(View.VISIBLE);
                tvGoPay.setText("去支付");
            } else {
                if (DateUtil.isBeforeStartTime(appointmentRecord.getPayStartTime(), dateFormat)) {
                    goPayButtonIsEnable(false);
                } else {
                    tvGoPay.setVisibility(View.GONE);
                }
            }
            //支付异常
        } else if (appointmentRecord.getPayStatus() == PayStateEnum.PAYSTATE1.getIndex()) {
            // For PAYSTATE1 the same check uses payTimeExpire as the closing time, and there is no
            // disabled state: the button is either enabled or hidden.
            if (DateUtil.isBeforeLastTime(appointmentRecord.getPayStartTime(), appointmentRecord.getPayTimeExpire(), dateFormat)) {
                goPayButtonIsEnable(true);
                tvGoPay.setVisibility(View.VISIBLE);
                tvGoPay.setText("去支付");
            } else {
                tvGoPay.setVisibility(View.GONE);
            }
        } else {
            // Any other pay state shows no pay button and labels the result with
            // PayStateEnum.getName for that state.
            tvGoPay.setVisibility(View.GONE);
            tvAppointResult.setText(PayStateEnum.getName(appointmentRecord.getPayStatus()));
        }

        // These checks run after the pay-status branch, so for operation statuses 0 to 4 their
        // label overrides the pay-state name, and statuses 1 to 4 also hide the pay button even
        // where the pay window allowed it; a value outside 0 to 4 keeps the earlier label.
        if (appointmentRecord.getOperationStatus() == 0) {
            ivAppointResult.setImageResource(R.drawable.appoint_success);
            tvAppointResult.setText("预约成功");
        }
        if (appointmentRecord.getOperationStatus() == 1) {
            ivAppointResult.setImageResource(R.drawable.pay_fail);
            tvAppointResult.setText("已取消");
            tvGoPay.setVisibility(View.GONE);
        }
        if (appointmentRecord.getOperationStatus() == 2) {
            ivAppointResult.setImageResource(R.drawable.appoint_success);
            tvAppointResult.setText("已挂号");
            tvGoPay.setVisibility(View.GONE);
        }
        if (appointmentRecord.getOperationStatus() == 3) {
            ivAppointResult.setImageResource(R.drawable.appoint_success);
            tvAppointResult.setText("已就诊");
            tvGoPay.setVisibility(View.GONE);
        }
        if (appointmentRecord.getOperationStatus() == 4) {
            ivAppointResult.setImageResource(R.drawable.pay_fail);
            tvAppointResult.setText("挂号失败");
            tvGoPay.setVisibility(View.GONE);
        }


        //判断能否显示取消预约
        //获取结束时间为17:00:00 如果当前时间大于改时间无法取消预约，退款，按钮消失
        Date date = new Date();
        try {
            // The deadline is the registration date shifted by -1 through getBackOrAddDate, with "
            // 17:00:00" appended and parsed with the full date-time pattern.
            String lastTime = DateUtil.getBackOrAddDate(DateUtil.stringToDateYYYYMMDD2(appointmentRecord.getRegistrationDate()), -1) + " 17:00:00";
            date = DateUtil.stringToDate(lastTime, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            // On any failure date keeps the instant taken just above, which cannot be after the
            // later new Date() below, so cancelling stays hidden.
            e.printStackTrace();
        }


        // Cancel is offered only while operation status is 0, the deadline is still ahead and pay
        // status is not 2.
        if (appointmentRecord.getOperationStatus() == 0 && date.after(new Date())) {
            if (appointmentRecord.getOperationStatus() == 0 && appointmentRecord.getPayStatus() != 2) {
                isCanCancel = true;
                tvCancelAppoint.setVisibility(View.VISIBLE);
            } else {
                isCanCancel = false;
                tvCancelAppoint.setVisibility(View.GONE);
            }
        } else {
            isCanCancel = false;
            tvCancelAppoint.setVisibility(View.GONE);
        }


        payQueryParam = new PayQueryParam();
        payQueryParam.setAppointmentCode(appointmentRecord.getAppointmentCode());
        payQueryParam.setUnifiedOrgCode(appointmentRecord.getUnifiedOrgCode());
        Activity activity = this;
        // The lambda captures the activity and the current record; the payment flow itself lives
        // in AppointService.getHospital.
        tvGoPay.setOnClickListener(v -> AppointService.getHospital(activity, appointmentRecord));


        tvCancelAppoint.setOnClickListener(v -> showDialog());
    }

    /**
     * 去支付按钮是否可用
     *
     * @param flag 是否可用
     */
    private void goPayButtonIsEnable(boolean flag) {
        // Only style and clickability change here, green and enabled or gray and disabled;
        // visibility is set by the callers.
        if (flag) {
            tvGoPay.setBackground(getResources().getDrawable(R.drawable.rect_solid_green_corner_empty_50dp));
            tvGoPay.setTextColor(getResources().getColor(R.color.green_68C2BD));
            tvGoPay.setEnabled(true);
        } else {
            tvGoPay.setBackground(getResources().getDrawable(R.drawable.rect_solid_gray_corner_empty_50dp));
            tvGoPay.setTextColor(getResources().getColor(R.color.gray_9B9B9B));
            tvGoPay.setEnabled(false);
        }
    }


    /**
     * 弹出提示框
     */
    private void showDialog() {

        NoticeDialog noticeDialog = new NoticeDialog(this);
        // The dialog's input row is hidden so it acts as a plain yes or no confirmation.
        noticeDialog.setLinearLayoutInputVisible(false);
        noticeDialog.setNoticeContent("您确定取消本次预约挂号吗？");
        noticeDialog.setCancelButtonText("取消");
        noticeDialog.setSubmitButtonText("确定");
        View.OnClickListener submitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancleAppiontmentLHJKParams cancleParams = new CancleAppiontmentLHJKParams();
                cancleParams.setUnifiedOrgCode(appointmentRecord.getUnifiedOrgCode());
                cancleParams.setAppointmentCode(appointmentRecord.getAppointmentCode());
                // The record id becomes the centre record id as a string through concatenation
                // with "".
                cancleParams.setCenterRecordId(appointmentRecord.getId() + "");
                // The progress dialog opens before the request, and both callbacks dismiss it.
                showProgressDialog("处理中", null, null);
                AppointService.CancelAppointment(cancleParams).execute(new JsonCallBack<ResponseEntity<Object>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        // A failed request leaves isCancelOrder false, so the caller is told
                        // nothing was cancelled.
                        isCancelOrder = false;
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<Object> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        // The flag is set before ReturnCallBack so the result intent carries true
                        // and the screen closes; a server-side refusal keeps the screen open and
                        // shows its error message.
                        if (responseEntity.isOK()) {
                            isCancelOrder = true;
                            ReturnCallBack();
                        } else {
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                        }
                    }
                });

            }
        };
        noticeDialog.setSubmitListener(submitListener);
        noticeDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining only closes the dialog; no request is sent.
                noticeDialog.dismiss();
            }
        });
        noticeDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    /**
     * The result code is always RESULT_OK; callers tell a cancellation apart only by the
     * "isCancelOrder" boolean extra.
     */
    private void ReturnCallBack() {
        Intent intent = new Intent();
        intent.putExtra("isCancelOrder", isCancelOrder);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        ReturnCallBack();
    }

    private void getAppointmentById(String id) {
        showProgressDialog("加载中", null, null);
        // The endpoint template's "{orderId}" placeholder is replaced with the record id, and the
        // headers come from a new RequestEntity.
        String url = Contants.APIURL.GET_LHJK_APPOINTMENTBYID.getUrl().replace("{orderId}", id);
        RequestEntity requestEntity = new RequestEntity();
        OkHttpUtils.get().url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<ApqAppointmentOrder>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<ApqAppointmentOrder> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (responseEntity.isOK()) {
                            // Missing data stops silently, leaving the order code blank; missing
                            // archives stop after the order code, leaving all health-card views
                            // hidden.
                            if (responseEntity.getRstData() == null) return;
                            tvOrderId.setText(responseEntity.getRstData().getAppointmentCode());
                            ApqAppointmentOrder.ApqAppointmentArchives archives = responseEntity.getRstData().getArchives();
                            if (archives == null) return;
                            tvHealthCard.setVisibility(View.VISIBLE);

                            // Barcode and QR are handled independently; either one being present
                            // is enough to show the enlarge link.
                            if (archives.getUniformCardBar() != null) {
                                tvShowbig.setVisibility(View.VISIBLE);
                                ivBarcode.setVisibility(View.VISIBLE);
                                ivBarcode.setImageBitmap(SystemUtils.barcodeFormatCode(archives.getUniformCardBar(), archives.getUniformCardBarFormat()));
                            }
                            if (archives.getUniformCardQr() != null) {
                                tvShowbig.setVisibility(View.VISIBLE);
                                ivQrcode.setVisibility(View.VISIBLE);
                                ivQrcode.setImageBitmap(SystemUtils.GenerateQRcode(AppointmentRecordDetailActivity.this, archives.getUniformCardQr()));
                            }

                            // Label is card name, a full-width colon, then card code, so name "A"
                            // and code "123" give "A：123"; it is also handed to the enlarged
                            // window.
                            final String number = archives.getUniformCardName() + "：" + archives.getUniformCardCode();
                            tvHealthCard.setText(number);
                            // The link and both code images open the same enlarged window with the
                            // same archives and label.
                            tvShowbig.setOnClickListener(v -> showBigCodeWindow(archives,number));
                            ivQrcode.setOnClickListener(v -> showBigCodeWindow(archives,number));
                            ivBarcode.setOnClickListener(v-> showBigCodeWindow(archives,number));
                        } else {
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                        }

                    }
                });
    }

    /**
     * Passes the bar and QR contents, the bar format and the label to the window, which is centred
     * using tvName as the anchor view into this window.
     */
    private void showBigCodeWindow(ApqAppointmentOrder.ApqAppointmentArchives archives,String number) {
        new GenerateBarCodeAndQRCodeWindow(this, archives.getUniformCardBar(),
                archives.getUniformCardQr(), archives.getUniformCardBarFormat(),number)
                .showAtLocation(tvName,Gravity.CENTER,0,0);
    }

}
