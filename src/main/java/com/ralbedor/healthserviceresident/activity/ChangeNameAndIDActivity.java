package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 修改身份证号
 */
public class ChangeNameAndIDActivity extends BaseCompatActivity {
    public static final String CHANGE_ID_FLAG = "change_id";

    public static void startForResult(Activity activity, String idCard, int requestCode) {
        Intent intent = new Intent(activity, ChangeNameAndIDActivity.class);
        intent.putExtra("idCard", idCard);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("修改身份证号");
        TextView content = new TextView(this);
        content.setText("修改身份证号");
        setContentView(content);
    }
}
