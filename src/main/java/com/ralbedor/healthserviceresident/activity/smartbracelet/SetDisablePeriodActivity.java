/*
 * Edits a start and end time for a period and returns it to the calling fragment as a serializable
 * PeriodBean. The caller passes a title and an optional existing bean; initView shows its times,
 * or 23:00 and 08:00 when none are set, and makes sure a bean exists. Tapping a time row opens a
 * time picker that writes "HH:mm" back into that row's label. Save copies both labels into the
 * bean, delete drops the bean, and ReturnCallBack finishes with the result; back press cancels.
 */
package com.ralbedor.healthserviceresident.activity.smartbracelet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.vo.smartbracelet.DisablePeriodBean;
import com.ralbedor.healthserviceresident.widget.popwindow.TimePicker;

public class SetDisablePeriodActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    private String title = "";
    private DisablePeriodBean.PeriodBean periodBean;

    private TextView tvStartTime;
    private TextView tvEndTime;

    /**
     * "data" carries the toolbar title and "data2" the bean to edit, which may be null.
     */
    public static void startForResult(Fragment fragment, int requestCode, String data, DisablePeriodBean.PeriodBean disablePeriodBean) {
        Intent intent = new Intent( fragment.getActivity(),SetDisablePeriodActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("data2", disablePeriodBean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_disable_period);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar,true);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        if (null != intent){
            title = intent.getStringExtra("data");
            // The bean arrives as a serializable extra, so edits apply to this screen's own
            // instance and are sent back on save.
            periodBean=(DisablePeriodBean.PeriodBean)intent.getSerializableExtra("data2");
            toolbarTitle.setText(title);
        }

        TextView itemTitle = (TextView) findViewById(R.id.start_time_layout).findViewById(R.id.item_title);
        itemTitle.setText("开始时间");
        tvStartTime = (TextView) findViewById(R.id.start_time_layout).findViewById(R.id.item_detail);
        tvStartTime.setText("23:00");
        itemTitle = (TextView) findViewById(R.id.end_time_layout).findViewById(R.id.item_title);
        itemTitle.setText("结束时间");
        tvEndTime = (TextView) findViewById(R.id.end_time_layout).findViewById(R.id.item_detail);
        tvEndTime.setText("08:00");

        // Each stored time replaces its default only when non-empty; with no bean a new one is
        // created so save always has an object to fill.
        if (periodBean!=null){
            if (!TextUtils.isEmpty(periodBean.getStartPreiod())) tvStartTime.setText(periodBean.getStartPreiod());
            if (!TextUtils.isEmpty(periodBean.getEndPreiod())) tvEndTime.setText(periodBean.getEndPreiod());
        }else {
            periodBean=new DisablePeriodBean.PeriodBean();
        }
    }

    @OnClick({R.id.start_time_layout, R.id.end_time_layout, R.id.btn_save, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_time_layout:
                openFromTimePicker(true,tvStartTime.getText().toString());
                break;
            case R.id.end_time_layout:
                openFromTimePicker(false,tvEndTime.getText().toString());
                break;
            case R.id.btn_save:
                // The bean is filled from the label text, so whatever the labels show at save time
                // is returned.
                periodBean.setStartPreiod(tvStartTime.getText().toString());
                periodBean.setEndPreiod(tvEndTime.getText().toString());
                ReturnCallBack(Activity.RESULT_OK);
                break;
            case R.id.btn_delete:
                // With the bean set to null, ReturnCallBack sends RESULT_OK without a
                // DISABLE_PERIOD extra.
                periodBean=null;
                ReturnCallBack(Activity.RESULT_OK);
                break;
        }
    }

    /**
     * Checks that the label has an "HH:mm" shape; if the substring or parse fails, that label
     * falls back to its default of 23:00 or 08:00 before the picker opens.
     */
    private void openFromTimePicker(boolean isStartTime,String time) {
        try {
            int hour = Integer.parseInt(time.substring(0, 2));
            int min = Integer.parseInt(time.substring(3, 5));
        } catch (Exception e) {
            if(isStartTime) tvStartTime.setText("23:00");
            else tvEndTime.setText("08:00");
            e.printStackTrace();
        }

        TimePicker picker=new TimePicker(this);
        // isStartTime decides which label the confirmed time, formatted as "HH:mm", is written to.
        picker.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picker.dismiss();
                picker.backgroundAlpha(1f);
                if (isStartTime){
                    tvStartTime.setText(DateUtil.DateToStrFormat(picker.getPickedCalendar().getTime(),"HH:mm"));
                }else {
                    tvEndTime.setText(DateUtil.DateToStrFormat(picker.getPickedCalendar().getTime(),"HH:mm"));
                }
            }
        });
        picker.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void ReturnCallBack(int resultCode) {
        Intent intent = new Intent();
        // The DISABLE_PERIOD extra is added only for a non-cancelled result with a bean present.
        if( (resultCode!= Activity.RESULT_CANCELED) && (null != periodBean)){
            intent.putExtra("DISABLE_PERIOD", periodBean);
        }
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press returns RESULT_CANCELED with no extra, discarding unsaved edits.
        ReturnCallBack(Activity.RESULT_CANCELED);
    }
}
