/*
 * Lets a user set a new password by entering a phone number, a verification code requested for
 * that number, and the new password twice. A get-code click checks the number, starts a countdown
 * on the code button and asks for a captcha. A modify click runs processModify, which validates
 * every field and then calls makeChangePassword to post the hashed password to the set-password
 * endpoint. On success a delayed handler message returns the user to login. The fields mobile and
 * password are shared state: the listeners and processModify write them, and makeChangePassword
 * and RedirectToLoginActivity read them.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ralbedor.healthserviceresident.utils.AlgorithmUtil;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.RegisterData;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;

import okhttp3.Call;

/**
 * 修改密码页面
 */
public class FindPwdActivity extends BaseCompatActivity implements View.OnClickListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_pwd)
    ClearEditText et_pwd;
    @BindView(R.id.et_verification_code)
    ClearEditText et_verification_code;
    @BindView(R.id.btn_Modify)
    Button btn_Modify;
    @BindView(R.id.btn_getcode)
    TextView btn_getcode;
    @BindView(R.id.et_beSurePwd)
    ClearEditText etBeSurePwd;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;

    /**
     * Last phone number read from et_phone, trimmed. It is overwritten on each click and on each
     * focus loss of the phone field, and it is the value handed back to login after a successful
     * change.
     */
    private String mobile = "";
    /**
     * Set from et_pwd by processModify. makeChangePassword hashes this field rather than taking a
     * parameter, so processModify must run first.
     */
    private String password = "";
    private String captcha = "";
    /**
     * True when the caller passed the isCallFromLogin extra. It decides whether success returns a
     * result or opens a new login screen.
     */
    private boolean isCallFromLogin = false;
    /**
     * True while et_pwd is expected to mask its text. Each click on ivRight1 flips it.
     */
    private boolean isPassword = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.find_pwd_title);
        // A missing extra reads as false, so any launch without it takes the start-LoginActivity
        // path on success.
        isCallFromLogin = getIntent().getBooleanExtra("isCallFromLogin",false);
        // Only the phone and first password fields get the focus listener; the confirm field is
        // checked in processModify.
        et_phone.setOnFocusChangeListener(onFocusChangeListener);
        et_pwd.setOnFocusChangeListener(onFocusChangeListener);
        ivRight1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchPassword();
            }
        });
    }


    /**
     * When isPassword is true, this shows the text in plain form with the login_look_new icon.
     * Otherwise it masks the text again with the yincangmima icon. The flag is flipped last, so
     * the next click does the opposite.
     */
    private void switchPassword(){
        if(!isPassword){
            ivRight1.setBackgroundDrawable(getResources().getDrawable(R.drawable.yincangmima));
            et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }else{
            ivRight1.setBackgroundDrawable(getResources().getDrawable(R.drawable.login_look_new));
            et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isPassword= !isPassword;
    }
    /**
     * Checks a field's content when the field loses focus and shows a toast if it is invalid. It
     * only warns and blocks nothing, because processModify repeats every check before submitting.
     */
    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus is ignored, so the user is not warned about a field they have just
            // started editing.
            if (!hasFocus) {
                switch (v.getId()) {
                    case R.id.et_phone:
                        mobile = et_phone.getText().toString().trim();
                        if (!(Validator.isMobile(mobile))) {
                            ToastUtil.showToast("请输入11位有效手机号码", Toast.LENGTH_SHORT);
                            return;
                        }
                        break;
                    case R.id.et_pwd:
                        password = et_pwd.getText().toString().trim();
                        if (password.equals("")) {
                            ToastUtil.showToast("密码不能为空", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (!(Validator.isPassword(password))) {
                            ToastUtil.showToast("请输入6-16位密码,密码需要由数字和字母组成", Toast.LENGTH_SHORT);
                            return;
                        }
                        break;
                    case R.id.et_beSurePwd:
                        password = etBeSurePwd.getText().toString().trim();
                        if (password.equals("")) {
                            ToastUtil.showToast("密码不能为空", Toast.LENGTH_SHORT);
                            return;
                        }
                        if (!(Validator.isPassword(password))) {
                            ToastUtil.showToast("请输入6-16位密码,密码需要由数字和字母组成", Toast.LENGTH_SHORT);
                            return;
                        }
                        break;
                }
            }
        }
    };

    /**
     * Shared handler for both buttons, wired through the binding class.
     */
    @OnClick({R.id.btn_Modify,R.id.btn_getcode})
    @Override
    public void onClick(View v) {
        // The phone number is read before branching because both the get-code and the modify paths
        // need it.
        mobile = et_phone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_Modify:
                processModify();
                break;
            case R.id.btn_getcode:

                if (!Validator.isMobile(mobile)) {
                    ToastUtil.showLongToast("手机号码格式不正确");
                    return;
                }
                // The countdown starts on btn_getcode before the captcha request is sent, and it
                // runs even if that request later fails.
                MyCountTimer myCountTimer = new MyCountTimer(btn_getcode, -1, -1);
                myCountTimer.start();
                CommonRequestUtil.RequestCaptchaForLoginOrRegister(mobile);
                break;
        }

    }

    /**
     * Checks run in a fixed order: phone format, password empty, password format, both entries
     * equal, confirm empty, confirm format, captcha empty. The first failure shows a toast and
     * returns, so at most one message appears per click.
     */
    private void processModify(){
        mobile = et_phone.getText().toString().trim();
        password = et_pwd.getText().toString().trim();
        String pwdagin = etBeSurePwd.getText().toString().trim();
        captcha = et_verification_code.getText().toString().trim();

        if (!Validator.isMobile(mobile)) {
            ToastUtil.showToast("请输入11位有效手机号码", Toast.LENGTH_SHORT);
            return;
        }
        if (password.equals("")) {
            ToastUtil.showToast("密码不能为空", Toast.LENGTH_SHORT);
            return;
        }

        if (!(Validator.isPassword(password))) {
            ToastUtil.showToast("请输入6-16位密码,密码需要由数字和字母组成", Toast.LENGTH_SHORT);
            return;
        }

        if (!password.equals(pwdagin)) {
            ToastUtil.showToast("两次输入密码不一致", Toast.LENGTH_SHORT);
            return;
        }
        if (pwdagin.equals("")) {
            ToastUtil.showToast("密码不能为空", Toast.LENGTH_SHORT);
            return;
        }
        if (!(Validator.isPassword(pwdagin))) {
            ToastUtil.showToast("请输入6-16位密码,密码需要由数字和字母组成", Toast.LENGTH_SHORT);
            return;
        }
        if (captcha.equals("")) {
            ToastUtil.showLongToast("验证码不能为空");
            return;
        }

        // The number is sent with "86" prepended, so 13800000000 becomes 8613800000000. The name
        // is always sent empty.
        makeChangePassword("86" + mobile, "",  captcha);
    }
    /**
     * Builds a RegisterData from the arguments and the password field, wraps it in a
     * RequestEntity, and posts its body with its headers to the SET_PASSWORD URL. The progress
     * dialog shown here is dismissed in both callbacks.
     */
    private void makeChangePassword(String mobile, String name, String code) {
        showProgressDialog("处理中", null, null);
        RegisterData registerData = new RegisterData();
        registerData.setName(name);
        registerData.setMobile(mobile);
        registerData.setCode(code);
        // The new password is sent as its SHA-1, as the change-password screen sends it.
        registerData.setPassword(AlgorithmUtil.SHA1(password));

        RequestEntity<RegisterData> requestEntity = new RequestEntity<>();
        requestEntity.setAuthen(false);
        requestEntity.setReqData(registerData);

        OkHttpUtils.postString()
                .url(Contants.APIURL.SET_PASSWORD.getUrl())
                .headers(requestEntity.getHeader())
                .content(requestEntity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
            @Override
            public void onError(Call call, Exception e,RequestCall requestCall) {
                dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response,RequestCall requestCall) {
                dismissProgressDialog();
                // On success a toast is shown and a message with what = -1 is queued for one
                // second later. On failure the server's error text is shown and the user stays on
                // this screen.
                if (response.isOK()) {
                    ToastUtil.showToast("修改成功", Toast.LENGTH_SHORT);
                    handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
                } else {
                    ToastUtil.showLongToast(response.getErrorMsg());
                }

            }

        });
    }

    /**
     * Runs once the delayed success message arrives. It redirects whatever msg.what is, then drops
     * any other queued -1 messages so a second success cannot trigger a second redirect.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RedirectToLoginActivity();
            handler.removeMessages(-1);
        }
    };

    /**
     * When opened from login, this returns result code 200 with the phone number and finishes.
     * Otherwise it starts LoginActivity with the number as an extra and leaves this activity on
     * the back stack.
     */
    private void RedirectToLoginActivity(){
        if(isCallFromLogin){
            Intent data = new Intent();
            data.putExtra("mobile",mobile);
            setResult(200,data);
            finish();
        }else{
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("mobile", mobile);
            startActivity(intent);
        }
    }
}
