/*
 * Shows a questionnaire screen whose title and only content are the questionnaire label. It is
 * built from a single TextView.
 */
package com.ralbedor.healthserviceresident.activity.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 问卷
 */
public class QuestionnaireActivity extends BaseCompatActivity {

    /**
     * Passes no extras, so the screen does not depend on which questionnaire the caller had in
     * mind.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionnaireActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("问卷");
        TextView content = new TextView(this);
        content.setText("问卷");
        setContentView(content);
    }
}
