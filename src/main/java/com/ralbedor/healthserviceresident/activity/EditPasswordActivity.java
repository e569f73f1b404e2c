/*
 * Lets the signed-in user change their password, then sends them to the login screen. onClick
 * checks the three inputs in a fixed order. If all pass, it sends SHA-1 hashes of the old and new
 * passwords to the server by filling them into the request URL. A success response posts a delayed
 * message to the handler, which one second later opens LoginActivity with the user's mobile
 * number. The eye icons toggle each input between masked and plain text; imageViews,
 * clearEditTexts and isPasswords share the same index order.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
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
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.AlgorithmUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

import okhttp3.Call;

public class EditPasswordActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_oldPswd)
    ClearEditText etOldPswd;
    @BindView(R.id.et_newPswd)
    ClearEditText etNewPswd;
    @BindView(R.id.et_beSurePwd)
    ClearEditText etBeSurePwd;
    @BindView(R.id.iv_right1)
    ImageView ivRight1;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.iv_right3)
    ImageView ivRight3;
    @BindView(R.id.btn_Modify)
    Button btnModify;
    private String oldPswd = "";
    private String newPswd = "";
    private String beSurePswd = "";
    /**
     * true means the field at that index is masked: 0 is the old password, 1 the new one and 2 the
     * confirmation.
     */
    private boolean[] isPasswords = new boolean[]{true, true, true};
    private ImageView[] imageViews; //装着所有眼睛图标的数组
    private ClearEditText[] clearEditTexts; //装着所有填写明文还是暗文的输入框
    /**
     * Receives only the delayed success message and runs the redirect from it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //成功之后,跳转到登录界面
            RedirectToLoginActivity();
            // Also drops any other pending -1 message, so a second queued success cannot open
            // login again.
            handler.removeMessages(-1);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_password);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.edit_pwd_title);

        // Built after binding, so the arrays hold the bound views and not nulls.
        imageViews = new ImageView[]{ivRight1, ivRight2, ivRight3};
        clearEditTexts = new ClearEditText[]{etOldPswd, etNewPswd, etBeSurePwd};
    }

    @OnClick({R.id.btn_Modify, R.id.iv_right1, R.id.iv_right2, R.id.iv_right3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Modify: //修改密码

                // The fields are reread on every press.
                oldPswd = etOldPswd.getText().toString(); //原密码
                newPswd = etNewPswd.getText().toString(); //新密码
                beSurePswd = etBeSurePwd.getText().toString(); //再次确定密码

                //如果原密码为空
                if (oldPswd.equals("")) {
                    ToastUtil.showLongToast("原密码不能为空");
                    return;
                }
                //如果新密码格式不符合要求
                if (!Validator.isRegisterPassword(newPswd) || !Validator.isRegisterPassword(beSurePswd)) {
                    ToastUtil.showToast("请输入6-16位密码,密码需要由数字和字母组成", Toast.LENGTH_SHORT);
                    return;
                }
                //如果新密码与原密码一致
                if (oldPswd.equals(newPswd)) {
                    ToastUtil.showLongToast("新密码不能与原密码一致");
                    return;
                }

                if (!beSurePswd.equals(newPswd)) {
                    ToastUtil.showLongToast("新密码两次输入不一致");
                    return;
                }

                //密码正确,提交服务器修改
                makeChangePassword(AlgorithmUtil.SHA1(oldPswd), AlgorithmUtil.SHA1(newPswd));

                break;
            case R.id.iv_right1:
                switchPassword(0);
                break;
            case R.id.iv_right2:
                switchPassword(1);
                break;
            case R.id.iv_right3:
                switchPassword(2);
                break;

        }
    }

    /**
     * 根据索引改变每一个眼镜的状态和对应的输入框的暗文明文
     * */
    private void switchPassword(int index){

        // A masked field becomes plain and a plain one becomes masked, then the flag flips; the
        // first tap on index 1 shows the new password in plain text with the login_look_new icon.
        if (!isPasswords[index]) { //由明变暗
            imageViews[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.yincangmima));
            clearEditTexts[index].setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            imageViews[index].setBackgroundDrawable(getResources().getDrawable(R.drawable.login_look_new));
            clearEditTexts[index].setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        isPasswords[index] = !isPasswords[index];
    }

    /**
     * 更改密码的请求
     */
    private void makeChangePassword(String oldpassword, String newpassword) {
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        // Both placeholders in the URL are replaced by the hashes, and the body is sent empty.
        String url = Contants.APIURL.POST_CHANGEOLDPASSWORD.getUrl().replace("{oldPassword}",oldpassword).replace("{newPassword}",newpassword);
        OkHttpUtils.postString().url(url)
                .headers(requestEntity.getHeader())
                .content("")
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> responseEntity, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (responseEntity.isOK()) {
                            ToastUtil.showToast("修改成功", Toast.LENGTH_SHORT);
                            // The 1000 ms delay lets the success toast show before the redirect.
                            handler.sendMessageDelayed(handler.obtainMessage(-1), 1000);
                        } else {
                            ToastUtil.showLongToast(responseEntity.getErrorMsg());
                        }
                    }

                });
    }

    /**
     * 重定向到登录界面
     */
    private void RedirectToLoginActivity() {
        UserInfo userInfo = UserSession.getInstance().getUserInfo();
        String mobile = userInfo.getMobile();
        // A leading "86" is stripped only when the number is longer than two characters, e.g.
        // "8612345" becomes "12345", while exactly "86" is kept.
        if (mobile != null && mobile.length() > 2 && mobile.substring(0, 2).equals("86")) {
            mobile = mobile.substring(2, mobile.length());
        }

        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
    }
}
