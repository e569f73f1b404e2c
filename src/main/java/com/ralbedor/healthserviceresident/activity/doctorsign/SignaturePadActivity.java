package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 手写签名，签名图片经 DataHolder 返回
 */
public class SignaturePadActivity extends BaseCompatActivity {

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SignaturePadActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("手写签名");
        TextView content = new TextView(this);
        content.setText("手写签名");
        setContentView(content);
    }
}
