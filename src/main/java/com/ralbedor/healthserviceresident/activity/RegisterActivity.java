/*
 * Registers a new user with a name, a mobile number and an SMS code, then logs them in. onClick
 * reads the three fields on every press. The code button checks the number, starts a countdown on
 * itself and requests a code. The register button requires the privacy box and goes through
 * processRegister and makeRegister. A successful reply with all four tokens starts LoginManager's
 * login, whose result in callback opens the main screen or returns to login. A keyboard listener
 * hides the bottom bar or shifts the form while the keyboard is open.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.RegisterData;
import com.ralbedor.healthserviceresident.vo.RstData;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;
import com.ralbedor.healthserviceresident.widget.SoftKeyBoardListener;
import com.netease.nim.demo.main.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseCompatActivity
        implements View.OnClickListener, LoginManager.LoginCallback {
    //注册姓名
    @BindView(R.id.et_register_name)
    ClearEditText et_register_name;
    //注册手机号
    @BindView(R.id.et_register_phone)
    ClearEditText et_register_phone;
    //验证码
    @BindView(R.id.et_register_verification_code)
    ClearEditText et_register_code;
    //获取验证码按钮
    @BindView(R.id.btn_getcode)
    TextView btn_getcode;

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.layout_bottom)
    RelativeLayout layoutBottom;
    @BindView(R.id.ch_state)
    CheckBox chState;
    @BindView(R.id.tv_agree)
    TextView tvAgree;


    /**
     * Height of the bottom bar in pixels; it stays zero until the post below runs after layout.
     */
    private int bottomHeight;

    /**
     * Set by keyBoardHide and cleared by keyBoardShow; the delayed restore acts only if the
     * keyboard has stayed hidden.
     */
    private boolean isNeedHideImm = false;


    //注册填写的姓名、手机号和验证码
    private String userName = null;
    /**
     * Filled by onClick and used later by the register reply, by callback and by the result sent
     * to the login screen.
     */
    private String mobile = null;
    private String captcha = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置界面布局
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        // getHeight returns zero before the first layout pass, so the read is posted to run after
        // it.
        layoutBottom.post(new Runnable() {
            @Override
            public void run() {
                bottomHeight = layoutBottom.getHeight();
            }
        });

        new SoftKeyBoardListener(this);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isNeedHideImm = false;
                // If the bar is taller than the keyboard, it is just hidden. Otherwise the margin
                // is bottomHeight minus the keyboard height, zero or negative: a 150 px bar with a
                // 700 px keyboard gives -550, which pulls the form up by 550 px.
                if (bottomHeight > height) {
                    layoutBottom.setVisibility(View.GONE);
                } else {
                    int margin = bottomHeight - height;
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    lp.topMargin = margin;
                    layoutContent.setLayoutParams(lp);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                isNeedHideImm = true;
                // The restore waits 200 ms, and a keyboard shown again within that time cancels it
                // through the flag.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNeedHideImm) {
                            return;
                        }

                        // The bar and margin are reset only when they differ, which avoids
                        // needless layout passes.
                        if (layoutBottom.getVisibility() != View.VISIBLE) {
                            layoutBottom.setVisibility(View.VISIBLE);
                        }

                        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                        if (lp.topMargin != 0) {
                            lp.topMargin = 0;
                            layoutContent.setLayoutParams(lp);
                        }
                    }
                }, 200);
            }
        });
        // Html.fromHtml colours the policy title inside the label.
        tvAgree.setText(Html.fromHtml("同意<font color='#00c46d'>《隐私政策》</font>"));
        tvAgree.setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label flips the box, and the privacy page opens only when the flip
                // leaves it checked.
                chState.setChecked(!chState.isChecked());
                if (chState.isChecked()){
                    WebviewPrivacyActivity.start(RegisterActivity.this, Contants.privacyUrl());
                }
            }
        });
    }

    @OnClick({R.id.btn_getcode, R.id.btn_register, R.id.btn_return_login})
    @Override
    public void onClick(View v) {
        // All three fields are read before the switch, so every branch, return-to-login included,
        // sees the current input.
        userName = et_register_name.getText().toString().trim();
        mobile = et_register_phone.getText().toString().trim();
        captcha = et_register_code.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_getcode:
                // A bad number stops here, so neither the countdown nor the code request starts.
                if (!Validator.isMobile(mobile)) {
                    ToastUtil.showShortToast("请正确填写手机号");
                    return;
                }
                //倒计时
                new MyCountTimer(btn_getcode, -1, -1).start();
                //获取验证码
                CommonRequestUtil.RequestCaptchaForLoginOrRegister(mobile);
                break;
            case R.id.btn_register:
                // Registration is blocked until the box is ticked, which is what
                // setAgreePrimacy(1) below reports.
                if (!chState.isChecked()) {
                    ToastUtil.showLongToast("请先同意隐私政策");
                    return;
                }
                processRegister();
                break;
            case R.id.btn_return_login:
                RedirectToLoginActivity();
            default:
                break;
        }
    }

    // 处理注册逻辑
    private void processRegister() {
        // Checks run in the order name, number, code; the first failure shows its toast and
        // nothing is sent.
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showShortToast("请填写姓名");
            return;
        }
        if (!Validator.isMobile(mobile)) {
            ToastUtil.showShortToast("请正确填写手机号");
            return;
        }
        if (TextUtils.isEmpty(captcha)) {
            ToastUtil.showShortToast("请正确填写验证码");
            return;
        }
        makeRegister(userName, mobile, captcha);
    }

    //注册
    private String userSysToken = null;
    /**
     * Shows a progress dialog and POSTs the form; both the error and the response path dismiss it
     * first.
     */
    private void makeRegister(String name, String mobile, String code) {
        showProgressDialog("注册中", null, null);
        RegisterData regData = new RegisterData();
        regData.setName(name);
        regData.setMobile(mobile);
        regData.setCode(code);
        regData.setAgreePrimacy(1);  //已同意隐私政策

        RequestEntity<RegisterData> reqEntity = new RequestEntity<RegisterData>();
        // Sent without authentication.
        reqEntity.setAuthen(false);
        reqEntity.setReqData(regData);

        OkHttpUtils.postString().url(Contants.APIURL.POST_REGISTUSERV2.getUrl()).headers(reqEntity.getHeader()).content(reqEntity.getBody())
                .build().execute(new JsonCallBack<ResponseEntity<RstData>>() {
            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showToast("服务器繁忙，请稍后尝试。", 0);
            }

            @Override
            public void onResponse(ResponseEntity<RstData> response, RequestCall call) {
                dismissProgressDialog();
                // The success toast always shows, but the reply is acted on only if accid,
                // acctoken, token and userSysToken are all non-empty; otherwise the screen stays
                // as it is.
                if (response.isOK()) {
                    ToastUtil.showToast("注册成功", 0);
                    RstData rstData = response.getRstData();
                    if (rstData != null && (!TextUtils.isEmpty(rstData.getAccid())) && (!TextUtils.isEmpty(rstData.getAcctoken())) &&
                            (!TextUtils.isEmpty(rstData.getToken())) && (!TextUtils.isEmpty(rstData.getUserSysToken()))) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("mobile", mobile);
                        map.put("name", userName);
                        MobclickAgent.onEventObject(MyApplication.newInstance(), "jkej_register", map);
                        MobclickAgent.onProfileSignIn(rstData.getUid());
                        // Kept in the field so callback can store it after login; the login dialog
                        // stays up until callback dismisses it.
                        userSysToken = rstData.getUserSysToken();
                        showProgressDialog("登录中", null, null);
                        LoginManager.getInstance().loginForRegisterSuccess(userSysToken, mobile, RegisterActivity.this);
                    }
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }
            }
        });
    }

    @Override
    public void callback(int code, Object obj) {
        dismissProgressDialog();
        // Code 0 means the login succeeded: the name, the number and the token from registration
        // go to TinyDB before the main screen opens. Any other code goes back to the login screen.
        if (code == 0) {
            TinyDB tinyDB = new TinyDB(this);
            tinyDB.putString("userName", userName);
            tinyDB.putString("mobile", mobile);
            tinyDB.putString("userSysToken", userSysToken);//保存业务侧的sysToken（注册应答中的，回调的第二次只带提示语）
            redirectToMainActivity();
        } else {
            RedirectToLoginActivity();
        }
    }


    /**
     * Returns RESULT_OK with the name and number to the activity that started this one for a
     * result, then closes.
     */
    private void RedirectToLoginActivity() {
        Intent intent = new Intent();
        intent.putExtra("userName", userName);
        intent.putExtra("mobile", mobile);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void redirectToMainActivity() {
        // finish takes registration off the back stack, so Back from the main screen does not come
        // here.
        MainActivity.start(this, null);
        finish();
    }
}
