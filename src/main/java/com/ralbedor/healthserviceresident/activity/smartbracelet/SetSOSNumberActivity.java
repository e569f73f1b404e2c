/*
 * Edits the bracelet's SOS phone number for a calling Fragment. The title and current number come
 * in as extras. The save button returns the trimmed entry under "SOS_DATA" with RESULT_OK, but
 * only when it is empty or passes Validator.isMobile.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;

/**
 * 设置手环的 SOS 号码；号码随结果 SOS_DATA 返回，空号码表示清除
 */
public class SetSOSNumberActivity extends BaseCompatActivity {

    /**
     * startActivityForResult is called on the fragment, so the result is delivered to that
     * fragment's onActivityResult.
     */
    public static void startForResult(Fragment fragment, int requestCode, String title, String number) {
        Intent intent = new Intent(fragment.getActivity(), SetSOSNumberActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", number);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sos_number);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        final EditText etNumber = findViewById(R.id.et_phone);
        String number = getIntent().getStringExtra("data");
        // A missing or invalid incoming number leaves the field blank rather than showing a value
        // that could not be saved as it is.
        if (number != null && Validator.isMobile(number)) {
            etNumber.setText(number);
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String phone = etNumber.getText().toString().trim();
            // Only a non-empty number is validated. An empty field passes and is returned as an
            // empty string, so a caller can tell a cleared number apart from a cancel, which
            // brings no data.
            if (!TextUtils.isEmpty(phone) && !Validator.isMobile(phone)) {
                ToastUtil.showLongToast("手机号码格式不正确");
                return;
            }
            Intent data = new Intent();
            data.putExtra("SOS_DATA", phone);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
