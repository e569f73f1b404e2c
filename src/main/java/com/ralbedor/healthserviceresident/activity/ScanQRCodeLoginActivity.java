/*
 * Confirms a TV login from a scanned QR code. The code string arrives in the "extra_data" extra.
 * parseIntent checks its framing and pulls a timestamp out of it. checkIsOutOfDate compares that
 * timestamp with the clock and switches the screen between a normal login state and an expired
 * re-scan state. The login button's text records which state is showing, so processLogin either
 * starts a new scan or, after one more expiry check, calls confirmTVLogin to post the code with
 * the session token. A fresh scan comes back through onActivityResult and goes through parseIntent
 * again.
 */
package com.ralbedor.healthserviceresident.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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
import com.ralbedor.healthserviceresident.utils.SystemUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.TVCommitLoginBean;

import java.util.Date;

import okhttp3.Call;

public class ScanQRCodeLoginActivity extends BaseCompatActivity {
    /**
     * Request code for the scan screen; onActivityResult only parses results that carry it.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    @BindView(R.id.tv_login_msg)
    TextView tv_login_msg;
    @BindView(R.id.tv_cancel_login)
    TextView tv_cancel_login;
    @BindView(R.id.tv_login)
    TextView tv_login;

    /**
     * Last code read by parseIntent. It is kept even when the format check fails, so
     * confirmTVLogin checks the prefix again before sending.
     */
    private String qrcode = null;

    /**
     * Millisecond timestamp from the sixth caret-separated field. It stays 0 until a code with at
     * least seven fields has been parsed.
     */
    private long startTime;

    /**
     * Puts the code under "extra_data", the same key parseIntent reads.
     */
    public static void startActivity(Context context, String code) {
        Intent intent = new Intent(context, ScanQRCodeLoginActivity.class);
        intent.putExtra("extra_data", code);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qrcode_login);
        ButterKnife.bind(this);
        parseIntent(getIntent());
    }

    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        qrcode = intent.getStringExtra("extra_data");
        // Only strings that start with "$$Ttv^" and end with "$$" pass. On failure a toast is
        // shown and the views keep their current text.
        if (TextUtils.isEmpty(qrcode) || !qrcode.startsWith("$$Ttv^") || !qrcode.endsWith("$$")) {
            ToastUtil.showShortToast("二维码错误");
            return;
        }
        // The caret is escaped because it is a regex metacharacter. Example:
        // "$$Ttv^A^B^C^D^500^F$$" splits into 7 parts and strs[5] is "500", which becomes
        // startTime. A non-numeric field makes Long.parseLong throw NumberFormatException.
        String[] strs = qrcode.split("\\^");
        if (strs.length >= 7) {
            startTime = Long.parseLong(strs[5]);
            checkIsOutOfDate();
        }
    }

    /**
     * Returns true and shows the expired state when more than 180000 ms (3 minutes) have passed
     * since startTime; otherwise it restores the normal state and returns false. Example: a
     * startTime of 1000000 and a current time of 1200000 give a diff of 200000, which is over
     * 180000, so the code counts as expired. A diff of exactly 180000 is still valid.
     */
    private boolean checkIsOutOfDate() {
        Date nowDate = new Date();
        long endTime = nowDate.getTime();
        long diff = endTime - startTime;
        if (diff > 1000 * 60 * 3) {
            tv_login_msg.setText(getString(R.string.scan_code_login_overdue_msg));
            tv_login_msg.setTextColor(getResources().getColor(R.color.color_red_e64240));
            tv_login.setText(getString(R.string.re_scanning));
            tv_cancel_login.setVisibility(View.INVISIBLE);
            return true;
        }
        tv_login_msg.setText(getString(R.string.scan_code_login_normal_mag));
        tv_login_msg.setTextColor(getResources().getColor(R.color.black));
        tv_login.setText(getString(R.string.login));
        tv_cancel_login.setVisibility(View.VISIBLE);
        return false;
    }

    @OnClick({R.id.tv_close, R.id.tv_login, R.id.tv_cancel_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                closeActivity();
                break;
            case R.id.tv_cancel_login:
                closeActivity();
                break;
            case R.id.tv_login:
                processLogin();
                break;
        }
    }

    private void processLogin() {
        // The button text doubles as the state flag set by checkIsOutOfDate. Changing the
        // re_scanning string or the setText calls there changes which branch runs here.
        if (tv_login.getText().toString().equals(getString(R.string.re_scanning))) {
            if (!SystemUtils.checkPermission(ScanQRCodeLoginActivity.this, Manifest.permission.CAMERA)) {
                SystemUtils systemUtils = new SystemUtils();
                // If permission is granted later, this callback starts the scan, so the scan opens
                // in either case.
                systemUtils.setiPermissionGranted(() -> ScanActivity.startActivityForResult(this, REQUEST_CODE_SCAN));
                systemUtils.requestPermission(this, Manifest.permission.CAMERA);
            } else {
                ScanActivity.startActivityForResult(this, REQUEST_CODE_SCAN);
            }

            return;
        }
        // Expiry is checked again at click time because the code may have aged past three minutes
        // while the screen was open. An expired code only switches the UI to re-scan.
        if (!checkIsOutOfDate()) {
            confirmTVLogin();
        }
    }

    public void confirmTVLogin() {
        if (TextUtils.isEmpty(qrcode) || !qrcode.startsWith("$$Ttv^")) {
            return;
        }
        // Both callbacks below dismiss this dialog.
        showProgressDialog("处理中", null, null);
        TVCommitLoginBean data = new TVCommitLoginBean();
        data.setBarCode(qrcode);
        data.setToken(UserSession.getInstance().getToken());
        RequestEntity<TVCommitLoginBean> entity = new RequestEntity<>();
        entity.setReqData(data);
        OkHttpUtils
                .postString()
                .url(Contants.APIURL.POST_TV_TVCOMMITLOGIN.getUrl())
                .headers(entity.getHeader())
                .content(entity.getBody())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        // Closes on any response without inspecting its content.
                        closeActivity();
                    }
                });
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the current code and screen state unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            if (data != null) {
                // The result Intent goes through the same parser, so the scan screen must return
                // the code under "extra_data".
                parseIntent(data);
            }
        }
    }
}
