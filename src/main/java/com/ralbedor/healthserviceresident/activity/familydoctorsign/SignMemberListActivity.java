package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 家庭组的签约成员
 */
public class SignMemberListActivity extends BaseCompatActivity {

    public static void start(Context context, String familyId, String familyName) {
        Intent intent = new Intent(context, SignMemberListActivity.class);
        intent.putExtra("familyId", familyId);
        intent.putExtra("familyName", familyName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("签约成员");
        TextView content = new TextView(this);
        content.setText("签约成员");
        setContentView(content);
    }
}
