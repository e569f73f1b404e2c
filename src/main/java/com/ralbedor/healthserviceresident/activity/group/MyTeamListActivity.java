/*
 * Shows a single TextView with fixed text as the whole content view; start puts an int type extra
 * that onCreate never reads.
 */
package com.ralbedor.healthserviceresident.activity.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 我的家庭医生团队
 */
public class MyTeamListActivity extends BaseCompatActivity {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MyTeamListActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No toolbar is set up here, so this title goes to the default action bar if the theme has
        // one.
        setTitle("我的团队");
        TextView content = new TextView(this);
        content.setText("我的团队");
        setContentView(content);
    }
}
