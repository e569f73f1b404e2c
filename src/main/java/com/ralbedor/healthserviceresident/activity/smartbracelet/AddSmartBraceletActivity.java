/*
 * Lets the user bind a smart bracelet by entering its code and a name. The code can also be filled
 * in by scanning. The scan button opens ScanActivity for a result, and onActivityResult copies the
 * scanned text into the code field. The bind button checks that both fields are filled, then sends
 * one GET request. On success the screen finishes with RESULT_OK so the caller that used
 * startForResult can react to the new bracelet.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.activity.ScanActivity;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

import okhttp3.Call;

/**
 * 添加智能手环
 */
public class AddSmartBraceletActivity extends BaseCompatActivity {
    /**
     * The request code for the scan screen. onActivityResult uses it to ignore results meant for
     * other requests.
     */
    private static final int SCAN_CODE = 1;
    /**
     * Kept as a field because onActivityResult writes the scanned code into it. The name field is
     * only needed inside the click listener.
     */
    private EditText etCode;

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddSmartBraceletActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_smart_bracelet);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("添加手环");
        etCode = findViewById(R.id.et_code);
        EditText etName = findViewById(R.id.et_name);
        // Scanning is optional, since the user can type the code directly.
        findViewById(R.id.tv_scan).setOnClickListener(v -> ScanActivity.startActivityForResult(this, SCAN_CODE));
        findViewById(R.id.btn_bind).setOnClickListener(v -> {
            // Both values are trimmed, so input made only of spaces counts as empty and is
            // rejected before any request is made.
            String code = etCode.getText().toString().trim();
            String name = etName.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShortToast("请输入手环编码");
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShortToast("请给手环起个名字");
                return;
            }
            bind(code, name);
        });
    }

    /** 扫到的码填作手环编码 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks are needed. A cancelled scan returns RESULT_CANCELED, and a result can
        // arrive with no Intent. A successful scan overwrites whatever was typed into the code
        // field.
        if (requestCode == SCAN_CODE && resultCode == RESULT_OK && data != null) {
            etCode.setText(data.getStringExtra(ScanActivity.EXTRA_DATA));
        }
    }

    private void bind(String code, String name) {
        showProgressDialog("处理中", null, null);
        RequestEntity requestEntity = new RequestEntity();
        // Uri.encode escapes characters such as &, = and spaces. Without it, a name like "a&b"
        // would split into an extra query parameter.
        OkHttpUtils.get()
                .url(Contants.APIURL.GET_BINDBRACELET.getUrl() + "?code=" + Uri.encode(code) + "&name=" + Uri.encode(name))
                .headers(requestEntity.getHeader())
                .build()
                .execute(new JsonCallBack<ResponseEntity<String>>() {
                    @Override
                    public void onError(Call call, Exception e, RequestCall requestCall) {
                        dismissProgressDialog();
                        ToastUtil.showLongToast("网络异常，请稍后尝试");
                    }

                    @Override
                    public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                        dismissProgressDialog();
                        if (response.isOK()) {
                            ToastUtil.showShortToast("绑定成功");
                            // The result is set before finish so it reaches the caller's
                            // onActivityResult. Any failure keeps the screen open with the typed
                            // values intact.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.showLongToast(response.getErrorMsg());
                        }
                    }
                });
    }
}
