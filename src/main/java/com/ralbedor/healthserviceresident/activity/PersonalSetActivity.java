/*
 * Settings screen that routes taps to the chat settings, message reminder, privacy and about
 * screens, and runs the sign-out sequence. The toolbar's save text is relabelled for account
 * cancellation and opens a confirmation dialog whose confirm button dismisses it and shows a
 * toast. Sign-out goes through showDialog. On confirm it sends the logout request and, in order,
 * logs out of the IM service, clears UserSession, the analytics profile and contacts, and resets
 * ContantsParams.AESKEY. postDelayToLoginActivity then waits 2000 ms before removing the stored
 * token and restarting the task at LoginActivity.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hacker.okhttputil.ContantsParams;
import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.comm.UserSession;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.MyContactManager;
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.TinyDB;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.UserInfo;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import okhttp3.Call;

public class PersonalSetActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText(R.string.set);
        // The layout's tvSave view is reused as the account-cancellation entry, so it has to be
        // made visible and relabelled here.
        tvSave.setVisibility(View.VISIBLE);
        tvSave.setText("注销");
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap. Each listener captures coverDialog as a final
                // local so its button can dismiss that same dialog.
                final NoticeDialog coverDialog = new NoticeDialog(PersonalSetActivity.this);
                coverDialog.setLinearLayoutInputVisible(false);
                coverDialog.setNoticeContent("当前账号注销后，将无法再使用此账号登录，确定注销本账号吗？");
                coverDialog.setCancelButtonText("取消");
                coverDialog.setSubmitButtonText("确定");
                coverDialog.setSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        coverDialog.dismiss();
                        ToastUtil.showLongToast("系统会在15个工作日内进行处理");
                    }
                });

                coverDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        coverDialog.dismiss();
                    }
                });
                coverDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });
    }

    private void showDialog() {
        final NoticeDialog coverDialog = new NoticeDialog(this);
        coverDialog.setLinearLayoutInputVisible(false);
        coverDialog.setNoticeContent("确定要退出当前账号吗？");
        coverDialog.setCancelButtonText("取消");
        coverDialog.setSubmitButtonText("确定");
        coverDialog.setSubmitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coverDialog.dismiss();
                // makeLogout builds the request, including its headers, before the session below
                // is cleared. Its callback runs later and only reports errors, so nothing here
                // waits for the server.
                makeLogout();

                // The user id is read before setUserInfo(null) clears it. When no user is present,
                // the analytics event is skipped rather than sent without an id.
                UserInfo userInfo = UserSession.getInstance().getUserInfo();
                if (userInfo != null) {
                    Map<String, Object> map = SystemUtils.getUMEventObjectMap();
                    map.put("sys_user_id", userInfo.getUserId() + "");
                    MobclickAgent.onEventObject(MyApplication.newInstance(), "jkej_logout", map);
                }

                NIMClient.getService(AuthService.class).logout();

                // Token and user info are cleared on the shared UserSession instance, which other
                // screens read.
                UserSession.getInstance().setToken(null);
                UserSession.getInstance().setUserInfo(null);

                LogoutHelper.logout();
                MobclickAgent.onProfileSignOff();//注销友盟统计账号

                // The key is restored to DEFAULTAESKEY so no key from the signed-out session stays
                // in use.
                ContantsParams.AESKEY = ContantsParams.DEFAULTAESKEY;

                MyContactManager.getInstance().clearContacts();//清除我的联系人数据

                // Navigation comes last, after all local state above is already cleared.
                postDelayToLoginActivity();
            }
        });

        coverDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coverDialog.dismiss();
            }
        });
        coverDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 接口退出以后，延迟跳转到登陆页
     */
    private void postDelayToLoginActivity() {
        // The progress dialog covers the fixed delay and is dismissed at the start of the
        // runnable.
        DialogMaker.showProgressDialog(this, "请求中");
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogMaker.dismissProgressDialog();
                TinyDB tinyDB = new TinyDB(PersonalSetActivity.this);
                // Removes the userSysToken entry from TinyDB storage, which the in-memory clearing
                // in showDialog does not reach.
                tinyDB.remove("userSysToken");

                Intent intent = new Intent(PersonalSetActivity.this, LoginActivity.class);
                intent.putExtra("isExitApplication", true);
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back
                // from LoginActivity cannot return to these screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    private void makeLogout() {
        RequestEntity<String> requestEntity = new RequestEntity<>();
        OkHttpUtils.postString().url(Contants.APIURL.LOGOUT.getUrl())
                .headers(requestEntity.getHeader())
                .content("")
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        ToastUtil.showToast("服务器繁忙，请稍后尝试。");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {

                    }
                });
    }

    @OnClick({R.id.tv_chat, R.id.tv_privacy, R.id.tv_about, R.id.tv_exit, R.id.tv_message_warn})
    public void onClick(View view) {
        // Each id opens its screen. tv_exit only shows the confirmation dialog, so nothing is
        // cleared until the user confirms.
        switch (view.getId()) {
            case R.id.tv_chat:
                startActivity(new Intent(PersonalSetActivity.this, PersonalChatSettingActivity.class));
                break;
            case R.id.tv_message_warn:
                startActivity(new Intent(PersonalSetActivity.this, MessageWarnActivity.class));
                break;
            case R.id.tv_privacy:
                WebviewPrivacyActivity.start(PersonalSetActivity.this, Contants.privacyUrl());
                break;
            case R.id.tv_about:
                startActivity(new Intent(PersonalSetActivity.this, AboutActivity.class));
                break;
            case R.id.tv_exit:
                showDialog();
                break;
        }
    }

}
