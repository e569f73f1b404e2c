package com.ralbedor.healthserviceresident.activity.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 问卷列表
 */
public class QuestionnaireListActivity extends BaseCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionnaireListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("问卷列表");
        TextView content = new TextView(this);
        content.setText("问卷列表");
        setContentView(content);
    }
}
