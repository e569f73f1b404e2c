/*
 * Loads the social-insurance bill for one sign application, shows how its amount is split, and
 * submits payment after SMS-code entry. The static start method passes a SignApplyHistory under
 * the key "data", and onCreate reads it back before anything else runs. loadSignBill fetches the
 * bill by sign id, and a successful response stores socialPayBill and calls updateUI. updateUI
 * switches the screen between a payable state (code entry and confirm) and a non-payable state
 * (cash row and reason). The confirm button builds a SocialPayParam from the session user, the
 * sign record and the bill, posts it, and reports the result in a dialog.
 */
package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.SignApplyHistory;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.vo.signservice.SocialPayBill;
import com.ralbedor.healthserviceresident.vo.signservice.SocialPayParam;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;

import okhttp3.Call;

/**
 * 社保支付
 */

public class SocialInsuranceActivity extends BaseCompatActivity {

    /**
     * ButterKnife fills these fields during onCreate through SocialInsuranceActivity_ViewBinding.
     * Each *_layout is an included row whose children have the ids item_title and item_detail.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.personal_cash_layout)
    View personal_cash_layout; // 个人现金
    @BindView(R.id.personal_social_security_account_layout)
    View personal_social_security_account_layout; // 社保个人账户
    @BindView(R.id.social_security_subsidies_layout)
    View social_security_subsidies_layout; // 社保补贴
    @BindView(R.id.financial_subsidy_layout)
    View financial_subsidy_layout; // 财政补贴
    @BindView(R.id.total_account_layout)
    View total_account_layout; // 总额
    @BindView(R.id.llty_tip)
    View llty_tip; // 提示
    @BindView(R.id.verification_code_layout)
    View verification_code_layout; // 验证码布局
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_send_code)
    TextView btn_send_code; // 获取验证码按钮
    @BindView(R.id.btn_sure)
    Button btn_sure;

    /**
     * Detail views taken from the included rows in initView; updateUI writes formatted amounts
     * into them.
     */
    private TextView tvCash;
    private TextView tvSocialAccount;
    private TextView tvSocialSubsidies;
    private TextView tvFinancialSubsidies;
    private TextView tvTotalAccount;

    private TextView tv_phone;
    private ClearEditText et_code;

    /**
     * signApplyHistory comes from the intent and supplies the sid for loading plus the area,
     * period, team and sign id for submitting. socialPayBill stays null until a load succeeds, and
     * userInfo is read from the session in updateUI.
     */
    private SignApplyHistory signApplyHistory;
    private SocialPayBill socialPayBill;
    private UserInfo userInfo;

    /**
     * Set only in updateUI, with a leading "86" stripped, and sent with the captcha request. It
     * stays null if the bill load never succeeds.
     */
    private String mobile = null;
    private String code = null;

    /**
     * Rebuilt by processCommitData on every confirm click, then used as the request body in
     * paySignBill.
     */
    private SocialPayParam socialPayParam = null;

    /**
     * The extra key "data" must match the key parseIntent reads.
     */
    public static void start(Activity activity, SignApplyHistory signApplyHistory) {

        Intent intent = new Intent(activity, SocialInsuranceActivity.class);
        intent.putExtra("data",signApplyHistory);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Binding must come before initView, because initView searches inside the bound layouts.
     * parseIntent must come before loadSignBill, because the load reads signApplyHistory's sign
     * id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_insurance);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar,true);

        parseIntent();
        initView();
        loadSignBill();
    }

    /**
     * getSerializableExtra gives null when the extra is absent, so signApplyHistory can still be
     * null afterwards.
     */
    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            signApplyHistory = (SignApplyHistory) intent.getSerializableExtra("data");
        }
    }

    /**
     * All five rows reuse the ids item_title and item_detail, so each lookup is scoped to its own
     * row view to get the right child.
     */
    private void initView() {
        toolbarTitle.setText("社保支付");
        ((TextView) personal_cash_layout.findViewById(R.id.item_title)).setText("个人现金");
        tvCash = personal_cash_layout.findViewById(R.id.item_detail);

        ((TextView) personal_social_security_account_layout.findViewById(R.id.item_title)).setText("社保个人账户");
        tvSocialAccount = personal_social_security_account_layout.findViewById(R.id.item_detail);

        ((TextView) social_security_subsidies_layout.findViewById(R.id.item_title)).setText("社保补贴");
        tvSocialSubsidies = social_security_subsidies_layout.findViewById(R.id.item_detail);

        ((TextView) financial_subsidy_layout.findViewById(R.id.item_title)).setText("财政补贴");
        tvFinancialSubsidies = financial_subsidy_layout.findViewById(R.id.item_detail);

        ((TextView) total_account_layout.findViewById(R.id.item_title)).setText("总额");
        tvTotalAccount = total_account_layout.findViewById(R.id.item_detail);

        tv_phone = verification_code_layout.findViewById(R.id.tv_phone);
        et_code = verification_code_layout.findViewById(R.id.et_code);
        et_code.clearFocus();
    }

    /**
     * Called only from a successful bill response. It refreshes the masked phone number, then the
     * bill rows if a bill is present.
     */
    private void updateUI() {
        userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            mobile = userInfo.getMobile();
            // Drops a two-character "86" prefix, so "86" followed by the local number leaves only
            // the local number for masking and the captcha request.
            if (mobile.substring(0, 2).equals("86")) {
                mobile = mobile.substring(2, mobile.length());
            }
            tv_phone.setText(IdcardUtils.makeMobilePassword(mobile));
        }
        if (socialPayBill == null) {
            return;
        }
        // When isPay is true, the cash row and tip are hidden and code entry plus confirm are
        // shown. Otherwise the reverse applies, and the tip shows the server's no-pay reason.
        if (socialPayBill.isPay()) {
            personal_cash_layout.setVisibility(View.GONE);
            llty_tip.setVisibility(View.GONE);
            verification_code_layout.setVisibility(View.VISIBLE);
            btn_sure.setVisibility(View.VISIBLE);
        } else {
            personal_cash_layout.setVisibility(View.VISIBLE);
            llty_tip.setVisibility(View.VISIBLE);
            verification_code_layout.setVisibility(View.GONE);
            btn_sure.setVisibility(View.GONE);
            tvTip.setText(socialPayBill.getNoPayReason());
        }

        // Bill amounts are in hundredths, and dividing by 100.0 keeps the fraction. For example,
        // 12345 becomes 123.45 and is shown as "123.45元", because %.2f rounds to two decimals.
        double cash = socialPayBill.getCashShouldPay() / 100.0; // 个人现金
        double socialAccount = socialPayBill.getPersonShouldPay() / 100.0; // 社保个人账户
        double socialSubsidies = socialPayBill.getSocialShouldPay() / 100.0; // 社保补贴
        double financialSubsidies = socialPayBill.getSubsidyShouldPay() / 100.0; // 财政补贴
        double total = socialPayBill.getTotalPay() / 100.0; // 总额
        tvCash.setText(String.format("%.2f", cash) + "元");
        tvSocialAccount.setText(String.format("%.2f", socialAccount) + "元");
        tvSocialSubsidies.setText(String.format("%.2f", socialSubsidies) + "元");
        tvFinancialSubsidies.setText(String.format("%.2f", financialSubsidies) + "元");
        tvTotalAccount.setText(String.format("%.2f", total) + "元");
    }

    /**
     * One handler serves both buttons, and the binding class routes their clicks here.
     */
    @OnClick({R.id.btn_send_code, R.id.btn_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            // The timer runs 60000 ms with 1000 ms ticks, so the button counts down 60 seconds and
            // switches between the two drawables. The captcha goes to the stripped mobile value.
            case R.id.btn_send_code:
                //60s定时器
                MyCountTimer timer = new MyCountTimer(60000, 1000, btn_send_code,
                        R.string.txt_getMsgCode_validate2,
                        R.drawable.rect_solid_and_stroke_green_corner_5dp,
                        R.drawable.rect_solid_and_stroke_gray_corner_5dp);
                timer.start();
                CommonRequestUtil.RequestCaptchaForPaySignFee(mobile);
                break;
            case R.id.btn_sure:
                // An empty code stops with a toast. Without userInfo or signApplyHistory, the
                // click does nothing and gives no message.
                if (TextUtils.isEmpty(et_code.getText())) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                if (userInfo != null && signApplyHistory != null) {
                    paySignBill();
                }
                break;
        }
    }

    /**
     * Sends a GET request with the sign id as the sid query parameter. The progress dialog is
     * dismissed in both callbacks so it cannot stay open.
     */
    private void loadSignBill() {
        showProgressDialog("加载中", null, null);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        String url = Contants.APIURL.GET_SOCIALPAY_GETSOCIALPAYMENT.getUrl() + "?sid=" + signApplyHistory.getSignId();
        OkHttpUtils.get().url(url).headers(requestEntity.getHeader()).build().execute(new JsonCallBack<ResponseEntity<SocialPayBill>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<SocialPayBill> response, RequestCall requestCall) {
                dismissProgressDialog();
                // Only an OK response replaces the bill and redraws the screen. Any other response
                // shows the server's error text.
                if (response.isOK()) {
                    if (response != null) {
                        socialPayBill = response.getRstData();
                        updateUI();
                    }
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    /**
     * Copies user, sign and bill fields into a new SocialPayParam. Amounts are sent in the bill's
     * raw hundredths, not the divided values shown on screen, and the method reads socialPayBill
     * without a null check.
     */
    private void processCommitData() {

        code = et_code.getText().toString().trim();

        socialPayParam = new SocialPayParam();
        socialPayParam.setMobile(userInfo.getMobile());
        socialPayParam.setVCode(code); // 验证码
        socialPayParam.setCardNum(userInfo.getIdNo()); // 证件号码
        socialPayParam.setCardType("01"); // 证件类型
        socialPayParam.setRealName(userInfo.getName()); // 姓名
        // Empty gender gives "0". Any text containing 男 gives "1", and any other non-empty text
        // gives "2".
        if (TextUtils.isEmpty(userInfo.getGender())) {
            socialPayParam.setSex("0"); // 性别
        } else {
            socialPayParam.setSex(userInfo.getGender().contains("男") ? "1" : "2"); // 性别
        }
        socialPayParam.setBirthDay(IdcardUtils.getBirthByIdCard(userInfo.getIdNo())); // 生日
        socialPayParam.setArea(signApplyHistory.getServiceAreaId()); // 行政区域ID
        socialPayParam.setStreet(userInfo.getStreetId()); // 街道ID
        // Removing dashes turns a yyyy-MM-dd value into yyyyMMdd.
        socialPayParam.setPeriodStart(signApplyHistory.getFromTime().replace("-","")); // 签约开始时间
        socialPayParam.setPeriodEnd(signApplyHistory.getToTime().replace("-","")); // 签约结束时间
        socialPayParam.setTeamID(signApplyHistory.getServiceGroupId()); // 服务团队ID
        socialPayParam.setIsDeduction(1);
        socialPayParam.setPersonalPhone(userInfo.getMobile()); // 手机号码
        socialPayParam.setSignNO(signApplyHistory.getSignId()); // 签约协议编号
        // Fund and social payment both take getSocialShouldPay. Person and personal payment both
        // take getPersonShouldPay.
        socialPayParam.setCashPayment(socialPayBill.getCashShouldPay()); // 个人现金
        socialPayParam.setFundPyment(socialPayBill.getSocialShouldPay()); // 基金承担金额
        socialPayParam.setSocialPayment(socialPayBill.getSocialShouldPay()); // 社保基金支付
        socialPayParam.setSubsidyPayment(socialPayBill.getSubsidyShouldPay()); // 财政补贴
        socialPayParam.setPersonPayment(socialPayBill.getPersonShouldPay()); // 个人支付
        socialPayParam.setPersonalPayment(socialPayBill.getPersonShouldPay()); // 个人账户扣除
    }

    /**
     * Builds the parameters, posts them as the string body with a 25000 ms read timeout, and
     * always ends in a dialog. The success flag is true only when isOK holds.
     */
    private void paySignBill() {
        processCommitData();
        showProgressDialog("请稍候", null, null);
        RequestEntity<Object> requestEntity = new RequestEntity<>();
        requestEntity.setReqData(socialPayParam);
        OkHttpUtils.postString().url(Contants.APIURL.POST_SOCIALPAY_SUBMITSOCIALPAY.getUrl()).headers(requestEntity.getHeader()).content(requestEntity.getBody())
                .build()
                .readTimeOut(25000)
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            // Uses the server message when present, otherwise an empty dialog
                            // text.
                            showDialogNext(!TextUtils.isEmpty(response.getRstMsg()) ? response.getRstMsg() :"",true);
                        } else {
                            showDialogNext(!TextUtils.isEmpty(response.getErrorMsg()) ? response.getErrorMsg() :"",false);
                        }
                    }
                });
    }

    /**
     * Shows a dialog with a single confirm button. After a successful payment, confirming sets the
     * static paid flag on SignApplyhistoryActivity and finishes both the signing activity and this
     * screen. After a failure, confirming only dismisses, so the user stays and can retry.
     */
    private void showDialogNext(String msgContent, final boolean isPayed) {
        final NoticeDialog submitOrderDialog = new NoticeDialog(this);
        submitOrderDialog.setLinearLayoutInputVisible(false);
        submitOrderDialog.setTitle("");
        submitOrderDialog.setNoticeContent(msgContent);
        submitOrderDialog.setBottomButtonLayoutVisible(false);
        submitOrderDialog.setTvSureContentVisible(true);
        submitOrderDialog.setSureButtonText("确认");

        submitOrderDialog.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrderDialog.dismiss();
                if (isPayed){
                    SignApplyhistoryActivity.isAlreadyPaid = true;
                    FamilyDoctorSigningActivity.instance.finish();
                    finish();
                }
            }
        });

        // Anchored to the window's decor view so it shows centred over the whole screen.
        submitOrderDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
