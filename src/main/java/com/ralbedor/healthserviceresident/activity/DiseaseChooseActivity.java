package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

/**
 * 选择慢病
 */
public class DiseaseChooseActivity extends BaseCompatActivity {
    public static final String DISEASE_CHOOSE_FLAG = "diseases";
    public static final String IS_COMMIT_FLAG = "is_commit";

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
        setTitle("选择慢病");
        TextView content = new TextView(this);
        content.setText("选择慢病");
        setContentView(content);
    }
}
