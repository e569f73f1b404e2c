package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 选择职业
 */
public class OccupationChooseActivity extends BaseCompatActivity {
    public static final String OCCUPATION_CHOOSE_FLAG = "occupation";

    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, OccupationChooseActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择职业");
        TextView content = new TextView(this);
        content.setText("选择职业");
        setContentView(content);
    }
}
