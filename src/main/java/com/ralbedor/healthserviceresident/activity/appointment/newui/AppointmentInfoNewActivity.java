/*
 * Shows the details of a hospital appointment before it is booked, and then submits it. The
 * launcher passes the appointment request, the hospital bean and the visit date as intent extras,
 * and onCreate fills the header from them. The patient starts as the logged-in user, or becomes a
 * family member fetched over HTTP when the family flag and both ids are set. Choosing a card on
 * the chooser screen rewrites the same shared createAppiontmentParams object through setBaseInfo
 * or updateUI, so the last writer decides who is booked. Submitting needs the agreement box
 * checked and a patient name. It then posts the request, copies the server's ids and pay fields
 * back into it, and opens either the pay screen or a result screen.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import com.ralbedor.healthserviceresident.activity.appointment.AppointmentRulerActivity;
import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilySignPayActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.po.tmcard.TmCard;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.TmCardManager;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.newapi.FamilyMemberInfo;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentResultLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.TimeLHJKPeriod;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayApplyParam;
import com.ralbedor.healthserviceresident.widget.CustomRadioButton;
import com.netease.nim.demo.rts.common.imageview.CircleImageView;
import com.netease.nim.uikit.common.util.string.StringUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AppointmentInfoNewActivity extends BaseCompatActivity{

    /**
     * Request code used to launch the card chooser; onActivityResult reacts only to results that
     * carry this code.
     */
    public static final int CHOOSE_TREATPEOPLE = 101;


    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.view_divider)
    View viewDivider;
    @BindView(R.id.iv_hospital_head)
    CircleImageView ivHospitalHead;
    @BindView(R.id.tv_deptName)
    TextView tvDeptName;
    @BindView(R.id.tv_hospital)
    TextView tvHospital;

    @BindView(R.id.tv_orderDate)
    TextView tvOrderDate;

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.rb_agree)
    CustomRadioButton rbAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_orderPeriod)
    TextView tvOrderPeriod;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * Visit date from the "data3" extra, shown unchanged in tvOrderDate.
     */
    private String orderTime;             // 就诊时间
    private HospitalLHJKBean hospitalBean;
    /**
     * The one request object that the header setup, every patient change and the submit call all
     * read and write; onCreate replaces this empty default with the "data" extra.
     */
    private AppointmentLHJKParam createAppiontmentParams = new AppointmentLHJKParam();
    private int curTimeItemIndex = -1;
    private List<TimeLHJKPeriod> list_timePeriod = new ArrayList<>();
    /**
     * Treatment id of the card chosen last. When the chooser returns no card, onActivityResult
     * uses it to find that card again, and it is emptied when no card matches.
     */
    private String treatmentId; //就诊人区分标识

    /**
     * Packs the three values under the keys "data", "data2" and "data3", which onCreate reads
     * back. FLAG_ACTIVITY_SINGLE_TOP reuses this screen when it is already on top instead of
     * stacking a second one.
     */
    public static void start(Context context, AppointmentLHJKParam appointmentParam, HospitalLHJKBean bean,String orderTime){
        Intent intent = new Intent(context, AppointmentInfoNewActivity.class);
        intent.putExtra("data",appointmentParam);
        intent.putExtra("data2",bean);
        intent.putExtra("data3",orderTime);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_info_new2);
        // Fills the @BindView fields; it must come after setContentView and before any view is
        // touched below.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("就诊信息");
        // Replaces the empty default request; every line below reads from this extra, so the
        // launcher has to supply it.
        createAppiontmentParams  = (AppointmentLHJKParam) getIntent().getSerializableExtra("data");
        hospitalBean = (HospitalLHJKBean) getIntent().getSerializableExtra("data2");
        orderTime = getIntent().getStringExtra("data3");

        // Sets the static logo first so the image is never blank while GlideUtil loads the
        // organisation URL; the same logo is passed as both drawable arguments.
        ivHospitalHead.setImageResource(R.drawable.hospital_logo);
        GlideUtil.load(R.drawable.hospital_logo,R.drawable.hospital_logo,createAppiontmentParams.getOrgUrl(),ivHospitalHead);
        // A sourceLevel of "SPECIAL" titles the row as an expert clinic with the doctor's name;
        // any other value, including null, shows a general clinic with the department name.
        if("SPECIAL".equals(createAppiontmentParams.getSourceLevel())){
            tvDeptName.setText("专家门诊 - "+createAppiontmentParams.getDocName());
        }else{
            tvDeptName.setText("普通门诊 - "+createAppiontmentParams.getDeptName());
        }
        tvHospital.setText(createAppiontmentParams.getOrgName());
        // payMoney is shown exactly as stored, so "12.5" appears as "金额：12.5元".
        tvPrice.setText("金额："+createAppiontmentParams.getPayMoney()+"元");
        tvOrderDate.setText(orderTime);
        tvOrderPeriod.setText(createAppiontmentParams.getAppointPeriod());

        // The logged-in user is the default patient; setBaseInfo also writes this user into the
        // patient fields of the request.
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        setBaseInfo(userInfo.getName(), userInfo.getMobile(), userInfo.getIdNo());

            // The arrow marks the row as tappable. A tap opens the card chooser for this hospital
            // only outside the family flow, so in that flow the fetched family member cannot be
            // swapped.
            ivArrowRight.setVisibility(View.VISIBLE);
            tvDeal.setVisibility(View.GONE);
            llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Contants.isFromFamilyToAppoint){
                        ChooseTreatmentCardNewActivity.startForResult(AppointmentInfoNewActivity.this, createAppiontmentParams.getOrgName(), CHOOSE_TREATPEOPLE);
                    }
                }
            });
        // Runs only when both ids are non-empty and the family flag is set. The reply arrives
        // asynchronously, so the user's data shown just above stays until the member's data
        // overwrites it.
        if (!"".equals(Contants.f_id)&&!"".equals(Contants.dest_uid)&&Contants.isFromFamilyToAppoint) {
            getFamilyMemberDetail();
        }

        // Checking the box turns the submit button green and enables it; unchecking greys and
        // disables it, so a booking always needs consent.
        rbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    btnSubmit.setBackgroundResource(R.drawable.rect_solid_and_stroke_green_corner_30dp);
                    btnSubmit.setEnabled(true);
                }else {
                    btnSubmit.setBackgroundResource(R.drawable.rect_solid_and_stroke_gray_corner_30dp);
                    btnSubmit.setEnabled(false);
                }

            }
        });

        // The date and period have their own rows, so this separate time row stays hidden.
        tvOrderTime.setVisibility(View.GONE);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Validation runs before the POST so an empty patient never reaches the
                    // server.
                    if (!checkConditionBeforeCommit()) {
                        return;
                    }
                    processCreateAppiontment();
                }
            });

        //我已阅读并同意《预约挂号规则》
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意《预约挂号规则》");
        // Colours characters 7 to 14, the bracketed rule title, so any change to the sentence
        // needs new indices. SPAN_EXCLUSIVE_INCLUSIVE would also colour text inserted at the end.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.green_68C2BD)),7,15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAgreement.setText(builder);
        // The whole TextView opens the rules for this hospital, not only the coloured part.
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentRulerActivity.startActivity(AppointmentInfoNewActivity.this,hospitalBean);
            }
        });
    }

    /**
     * A null card clears the shown patient and empties the six patient fields of the request,
     * which then makes checkConditionBeforeCommit block submission. A real card goes through
     * setBaseInfo, like every other patient source.
     */
    private void updateUI(TmCard card){
        if (card == null) {
            tvName.setText("");
            tvPhone.setText("");
            tvAge.setText("");
            tvPhone.setText("");
            tvSex.setText("");
            createAppiontmentParams.setPatientName("");
            createAppiontmentParams.setPatientSex("");
            createAppiontmentParams.setPatientMobile("");
            createAppiontmentParams.setCardType("");
            createAppiontmentParams.setPatientIdCard("");
            createAppiontmentParams.setPatientBirthday("");
        } else {
            setBaseInfo(card.getName(), card.getMobile(), card.getIdCard());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as backing out of the chooser, leaves the current patient
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == CHOOSE_TREATPEOPLE) {
            // The chooser returns the selected card under the "data" key.
            TmCard tmCard = (TmCard) data.getSerializableExtra("data");
            if (tmCard != null) {
                treatmentId = tmCard.getTreatmentId();
                updateUI(tmCard);
            }else {
                // With no earlier selection there is nothing to restore, so the current patient is
                // kept.
                if(TextUtils.isEmpty(treatmentId)){
                    return;
                }
                // 未返回就诊卡时，按原就诊人标识在该医院的卡中重新查找
                List<TmCard> list = TmCardManager.getInstance().getAllCardsByHospital(createAppiontmentParams.getOrgName());
                if ((list != null) && (list.size() >= 0)) {
                    for (TmCard card: list){
                        // The first card in this hospital's list whose treatment id matches the
                        // saved one becomes the patient again.
                        if(card.getTreatmentId().equals(treatmentId)){
                            treatmentId = card.getTreatmentId();
                            updateUI(card);
                            return;
                        }
                    }
                }
                // If no card with the saved id is left, the selection and the patient are both
                // cleared, and submission stays blocked until a new card is chosen.
                treatmentId= "";
                updateUI(null);
            }
        }
    }

    /**
     * 获取家庭成员详细信息
     */
    private void getFamilyMemberDetail() {
        // The dialog opened here is dismissed in both the error callback and the response
        // callback.
        showProgressDialog("处理中",null,null);
        RequestEntity requestEntity = new RequestEntity();
        // Both ids are appended as raw query values, without URL encoding.
        String url = Contants.APIURL.GET_GETFAMILYMEMBERDETAIL.getUrl()+"?f_id="+ Contants.f_id+"&dest_uid="+Contants.dest_uid;
        OkHttpUtils
                .get()
                .url(url)
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<FamilyMemberInfo>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<FamilyMemberInfo> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (responseEntity.isOK()) {
                            FamilyMemberInfo familyMemberInfo = responseEntity.getRstData();
                            // On success the member's name, mobile and identity id replace the
                            // logged-in user through setBaseInfo; on failure the server's message
                            // is shown and the earlier patient stays.
                            setBaseInfo(familyMemberInfo.getName(),familyMemberInfo.getMobile(),familyMemberInfo.getIdentityId());
                        } else {
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                        }
                    }
                });
    }


    /**
     * The single path that writes a patient both to the screen and to the request. The request
     * always gets card type "01" and an empty birthday.
     */
    private void setBaseInfo(String name,String mobile,String idNo){
        tvName.setText(name);
        // Only the displayed phone number goes through IdcardUtils; the request stores the raw
        // mobile further down.
        tvPhone.setText(IdcardUtils.makeMobilePasswordFor4(mobile));
        // An empty id number hides both the sex row and the age row, because both are derived from
        // it.
        if (StringUtil.isEmpty(idNo)) {
            tvSex.setVisibility(View.GONE);
            tvAge.setVisibility(View.GONE);
        } else {
            // Gender "F" shows 女, and any other value shows 男.
            tvSex.setText(IdcardUtils.getGenderByIdCard(idNo).equals("F")?"女":"男");
            // The age comes from the id number and gets the unit appended, so 35 becomes "35岁".
            tvAge.setText(IdcardUtils.getAgeByIdCard(idNo)+"岁");
            tvSex.setVisibility(View.VISIBLE);
            tvAge.setVisibility(View.VISIBLE);
        }
        createAppiontmentParams.setPatientName(name);
        // The same gender test is encoded for the request: "F" becomes "2", and anything else
        // becomes "1".
        createAppiontmentParams.setPatientSex(IdcardUtils.getGenderByIdCard(idNo).equals("F")?"2":"1");
        createAppiontmentParams.setPatientMobile(mobile);
        createAppiontmentParams.setCardType("01");
        createAppiontmentParams.setPatientIdCard(idNo);
        createAppiontmentParams.setPatientBirthday("");
    }

    /**
     * Only the patient name is checked, and updateUI(null) leaves it empty, which is the case this
     * catches.
     */
    private boolean checkConditionBeforeCommit() {
        if (TextUtils.isEmpty(createAppiontmentParams.getPatientName())) {
            ToastUtil.showShortToast("请选择就诊人！");
            return false;
        }
        return true;
    }

    private void processCreateAppiontment() {
        // The dialog stays up until one of the callbacks dismisses it.
        showProgressDialog("处理中",null,null);
        String url = Contants.APIURL.POST_LHJK_SUBAPPOINTMENT.getUrl();
        RequestEntity requestEntity = new RequestEntity();
        requestEntity.setReqData(createAppiontmentParams);
        // Posts the whole request as the body, with a 60 000 ms read timeout for this call.
        OkHttpUtils
                .postString()
                .url(url)
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .readTimeOut(60 * 1000)
                .execute(new JsonCallBack<ResponseEntity<AppointmentResultLHJKBean>>() {

                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<AppointmentResultLHJKBean> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (responseEntity.isOK()) {
                            AppointmentResultLHJKBean bean = responseEntity.getRstData();
                            // The server's values are copied into the request because the pay
                            // screen and the result handling below read them from it.
                            createAppiontmentParams.setAppointmentCode(bean.getAppointmentCode());
                            // The id arrives as a string and is parsed into a long; a non-numeric
                            // id throws NumberFormatException.
                            createAppiontmentParams.setId(Long.parseLong(bean.getId()));
                            createAppiontmentParams.setPayEndTime(bean.getPayEndTime());
                            createAppiontmentParams.setPayStartTime(bean.getPayStartTime());
                            createAppiontmentParams.setOperationStatus(bean.getOperationStatus());
                            createAppiontmentParams.setPayStatus(bean.getPayStatus());
                            //支付
                            if(createAppiontmentParams.getPayStatus()!=0) {
                                // A payStatus other than 0 skips payment and opens the result
                                // screen as a success with an empty message.
                                String msg ="";
                                AppointmentResultActivity.startActivity(AppointmentInfoNewActivity.this,msg,true);

                            }else{
                                //是否在支付期限内
                                String msg = "";
                                // Inside the pay window, with both times parsed as "yyyy-MM-dd
                                // HH:mm:ss", the pay screen opens at once; outside it, a success
                                // result tells the user when to pay.
                                if(DateUtil.isBeforeLastTime(bean.getPayStartTime(),bean.getPayEndTime(),"yyyy-MM-dd HH:mm:ss")) {
                                    PayApplyParam payApplyParam = new PayApplyParam();
                                    payApplyParam.setOrderId(createAppiontmentParams.getId());
                                    // Converts the yuan string to integer cents, rounding to the
                                    // nearest cent: "12.5" gives 1250 and "0.29" gives 29.
                                    payApplyParam.setAmount((int)Math.round(Double.parseDouble(createAppiontmentParams.getPayMoney())*100.0));
                                    // The pay types are passed on exactly as the server returned
                                    // them.
                                    payApplyParam.setPayType(bean.getPayTypes());
                                    FamilySignPayActivity.startActivity(AppointmentInfoNewActivity.this, payApplyParam, createAppiontmentParams);
                                }else{
                                    // The message embeds the server's start and end times, joined
                                    // by "-".
                                    msg = "恭喜您！提交预约成功， 您可以点击查看预约详情并在 "+bean.getPayStartTime()+"-"+bean.getPayEndTime()+"支付预约金额";
                                    AppointmentResultActivity.startActivity(AppointmentInfoNewActivity.this,msg,true);
                                }
                            }
                        } else {
                            // When the server rejects the booking, the result screen opens as a
                            // failure that shows the server's error message.
                            AppointmentResultActivity.startActivity(AppointmentInfoNewActivity.this,responseEntity.getErrorMsg(),false);
                        }
                    }
                });
    }
}
