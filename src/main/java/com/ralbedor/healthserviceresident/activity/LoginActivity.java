/*
 * Logs a user in with name, mobile and SMS code, and remembers name and mobile in TinyDB for the
 * next start. onCreate pre-fills the fields from TinyDB. login validates them and hands them to
 * LoginManager with this activity as the callback. callback then stores the token, opens
 * MainActivity and closes this screen. RegisterActivity is started for a result so that a finished
 * registration can fill the fields in.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.netease.nim.demo.main.activity.MainActivity;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.LoginManager;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;


/**
 * 登录：姓名、手机号和短信验证码
 */
public class LoginActivity extends BaseCompatActivity implements LoginManager.LoginCallback {
    private static final int REQUEST_REGISTER = 1;
    private EditText etName;
    private EditText etMobile;
    private EditText etCode;
    /**
     * Set on the first success so that the second success callback is ignored.
     */
    private boolean loginDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etName = (EditText) findViewById(R.id.et_name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etCode = (EditText) findViewById(R.id.et_code);
        TinyDB tinyDB = new TinyDB(this);
        etName.setText(tinyDB.getString("userName"));
        etMobile.setText(tinyDB.getString("mobile"));
        findViewById(R.id.btn_getCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMobileCode();
            }
        });
        findViewById(R.id.tv_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(LoginActivity.this, RegisterActivity.class), REQUEST_REGISTER);
            }
        });
        ((Button) findViewById(R.id.btn_login)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
    }

    private void sendMobileCode() {
        // The trimmed mobile is sent as entered; the format check happens only in login.
        CommonRequestUtil.RequestCaptchaForLoginOrRegister(etMobile.getText().toString().trim());
    }

    private void login() {
        String name = etName.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks run in the order name, mobile, code. The first failure shows its toast and stops
        // before the progress dialog or the request.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast("请输入姓名");
            return;
        }
        if (!Validator.isMobile(mobile)) {
            ToastUtil.showShortToast("手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast("请输入验证码");
            return;
        }
        showProgressDialog("登录中", null, null);
        // The result arrives through callback, which also closes the dialog shown above.
        LoginManager.getInstance().login(name, mobile, code, null, this);
    }

    /**
     * 成功时先以 userSysToken 回调一次，再以提示语回调一次：只处理第一次
     */
    @Override
    public void callback(int code, Object data) {
        // Dismissed on every callback, including the ignored second success.
        dismissProgressDialog();
        if (code == LoginManager.LOGIN_CODE_SUCCESS) {
            if (loginDone) {
                return;
            }
            loginDone = true;
            TinyDB tinyDB = new TinyDB(this);
            tinyDB.putString("userName", etName.getText().toString().trim());
            tinyDB.putString("mobile", etMobile.getText().toString().trim());
            // On success data is the userSysToken string, so the cast holds. Name and mobile are
            // re-read from the fields, the same values login sent.
            tinyDB.putString("userSysToken", (String) data);
            MainActivity.start(this, null);
            // Finishing removes the login screen, so back from MainActivity does not return here.
            finish();
        } else {
            // String.valueOf shows "null" rather than throwing when no message is given.
            ToastUtil.showLongToast(String.valueOf(data));
        }
    }

    /** 注册页“返回登录”带回的姓名和手机号 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a registration that ended with RESULT_OK and data fills the fields; cancelling
        // keeps what was typed.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK && data != null) {
            etName.setText(data.getStringExtra("userName"));
            etMobile.setText(data.getStringExtra("mobile"));
        }
    }
}
