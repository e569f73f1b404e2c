/*
 * Lets the user tick chronic diseases and hands the ticked names back to the caller. The caller
 * passes the current choice as one comma-joined string. onCreate makes one checkbox per entry of
 * the chronic_diseases array and pre-ticks the ones named in that string. Save returns the ticked
 * names as an ArrayList<String> under the same key.
 */
package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择慢病
 */
public class DiseaseChooseActivity extends BaseCompatActivity {
    public static final String DISEASE_CHOOSE_FLAG = "diseases";
    public static final String IS_COMMIT_FLAG = "is_commit";

    /**
     * Pass names joined by "," with no spaces, e.g. "高血压,糖尿病", because onCreate splits on "," and
     * matches whole names.
     */
    public static void startForResult(Activity activity, String diseases, int requestCode) {
        Intent intent = new Intent(activity, DiseaseChooseActivity.class);
        intent.putExtra("diseases", diseases);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void fragmentStartForResult(Fragment fragment, String diseases, boolean fromFragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), DiseaseChooseActivity.class);
        intent.putExtra("diseases", diseases);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disease_choose);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("健康信息");
        // 已选的慢病（界面上以逗号分隔）预先勾上
        List<String> chosen = Arrays.asList(String.valueOf(getIntent().getStringExtra("diseases")).split(","));
        LinearLayout list = findViewById(R.id.ll_diseases);
        List<CheckBox> boxes = new ArrayList<>();
        // A missing extra becomes the string "null", so nothing is pre-ticked.
        for (String disease : getResources().getStringArray(R.array.chronic_diseases)) {
            CheckBox box = new CheckBox(this);
            box.setText(disease);
            // This is 48dp in pixels, e.g. 48 × 2.0 = 96 px on a density-2 screen.
            box.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            box.setChecked(chosen.contains(disease));
            list.addView(box);
            boxes.add(box);
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            ArrayList<String> selected = new ArrayList<>();
            for (CheckBox box : boxes) {
                if (box.isChecked()) {
                    selected.add(box.getText().toString());
                }
            }
            // Names keep the array's order, not the order of ticking. Leaving with back instead of
            // save returns RESULT_CANCELED with no extras.
            setResult(RESULT_OK, new Intent().putExtra(IS_COMMIT_FLAG, true).putExtra(DISEASE_CHOOSE_FLAG, selected));
            finish();
        });
    }
}
