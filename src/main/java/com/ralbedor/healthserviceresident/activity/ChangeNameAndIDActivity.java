/*
 * Lets the user enter an ID card number and returns the trimmed number under CHANGE_ID_FLAG. The
 * field is prefilled only when the passed value passes IdcardUtils.validateCard, and the same
 * check must succeed on save.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

/**
 * 修改身份证号（个人信息中点身份证号打开）：像实名认证的表单一样检查号码，交回 CHANGE_ID_FLAG
 */
public class ChangeNameAndIDActivity extends BaseCompatActivity {
    /**
     * The caller reads the new number from the result under this extra key.
     */
    public static final String CHANGE_ID_FLAG = "change_id";

    public static void startForResult(Activity activity, String idCard, int requestCode) {
        Intent intent = new Intent(activity, ChangeNameAndIDActivity.class);
        intent.putExtra("idCard", idCard);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name_and_id);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("修改身份证号");
        EditText etIdcard = findViewById(R.id.et_idcard);
        // A null number skips validation and leaves the field empty.
        String idCard = getIntent().getStringExtra("idCard");
        // 打了码的号码和“必填项”都不是可改的号码
        if (idCard != null && IdcardUtils.validateCard(idCard)) {
            etIdcard.setText(idCard);
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String identity = etIdcard.getText().toString().trim();
            // The input is trimmed first, so text made only of whitespace counts as empty.
            if (identity.equals("")) {
                ToastUtil.showShortToast("身份证号码不能为空");
                return;
            }
            if (!IdcardUtils.validateCard(identity)) {
                ToastUtil.showShortToast("身份证号码格式不正确");
                return;
            }
            // Nothing is sent to the server here; the caller receives the number and handles it.
            setResult(RESULT_OK, new Intent().putExtra(CHANGE_ID_FLAG, identity));
            finish();
        });
    }
}
