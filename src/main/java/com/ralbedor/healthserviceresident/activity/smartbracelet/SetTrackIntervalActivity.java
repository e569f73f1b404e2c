/*
 * Lets the user pick a start and an end day for a track query and returns them as full timestamps.
 * Both fields start at today. Tapping either field opens a date picker that writes back a
 * yyyy-MM-dd day. Save widens the range to the start of the first day and the end of the last day,
 * rejects a start later than the end, and returns both as extras with RESULT_OK.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.widget.popwindow.DatePicker;

/**
 * 选择轨迹的时间区间：开始日 00:00:00 到结束日 23:59:59，随结果 START_TIME、END_TIME 返回
 */
public class SetTrackIntervalActivity extends BaseCompatActivity {
    private TextView tvStart;
    private TextView tvEnd;

    /**
     * The result goes to the fragment's onActivityResult under the START_TIME and END_TIME extras.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), SetTrackIntervalActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_track_interval);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("轨迹时间");
        tvStart = findViewById(R.id.tv_start_time);
        tvEnd = findViewById(R.id.tv_end_time);
        // Both default to the current day, so saving without picking gives a one-day range.
        tvStart.setText(DateUtil.getNowDateYYYYMMDDString());
        tvEnd.setText(DateUtil.getNowDateYYYYMMDDString());
        tvStart.setOnClickListener(v -> pickDate(tvStart));
        tvEnd.setOnClickListener(v -> pickDate(tvEnd));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The strings are compared as text. This orders them correctly only while both days
            // are zero-padded yyyy-MM-dd. Picking the same day for both passes, because 00:00:00
            // sorts before 23:59:59.
            String start = tvStart.getText() + " 00:00:00";
            String end = tvEnd.getText() + " 23:59:59";
            if (start.compareTo(end) > 0) {
                ToastUtil.showLongToast("开始时间不能晚于结束时间");
                return;
            }
            Intent data = new Intent();
            data.putExtra("START_TIME", start);
            data.putExtra("END_TIME", end);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    /**
     * Each call creates a new picker, starting from the field's current text. Only the right
     * button writes back, so dismissing the picker any other way leaves the field unchanged.
     */
    private void pickDate(final TextView target) {
        final DatePicker picker = new DatePicker(this, target.getText().toString());
        picker.setRightListener(v -> {
            picker.dismiss();
            target.setText(DateUtil.DateToStrFormat(picker.getPickedCalendar().getTime(), "yyyy-MM-dd"));
        });
        picker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
