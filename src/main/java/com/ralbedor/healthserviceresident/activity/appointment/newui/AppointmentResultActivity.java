/*
 * Shows whether a booking succeeded, with the message the caller passed, and offers a button to
 * the booking record list.
 */
package com.ralbedor.healthserviceresident.activity.appointment.newui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 提交预约的结果：成功或失败，以及说明；可去看预约记录
 */
public class AppointmentResultActivity extends BaseCompatActivity {

    /**
     * The message goes in "data" and the outcome in "data2"; onCreate reads the same keys.
     */
    public static void startActivity(Activity activity, String message, boolean success) {
        Intent intent = new Intent(activity, AppointmentResultActivity.class);
        intent.putExtra("data", message);
        intent.putExtra("data2", success);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the payment result layout; only its texts and image are changed.
        setContentView(R.layout.activity_pay_result);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("预约结果");
        // A missing "data2" reads as false, so the failure image and text are shown.
        boolean success = getIntent().getBooleanExtra("data2", false);
        ((ImageView) findViewById(R.id.iv_result)).setImageResource(success ? R.drawable.appoint_success : R.drawable.pay_fail);
        ((TextView) findViewById(R.id.tv_result)).setText(success ? "预约成功" : "预约失败");
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("data"));
        TextView records = findViewById(R.id.btn_submit);
        records.setText("查看预约记录");
        records.setOnClickListener(v -> {
            startActivity(new Intent(this, AppointmentRecordListActivity.class));
            // Finishing means back from the record list skips this result screen.
            finish();
        });
    }
}
