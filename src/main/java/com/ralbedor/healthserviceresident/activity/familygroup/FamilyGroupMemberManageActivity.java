package com.ralbedor.healthserviceresident.activity.familygroup;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 家庭组成员管理
 */
public class FamilyGroupMemberManageActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家庭组成员");
        TextView content = new TextView(this);
        content.setText("家庭组成员");
        setContentView(content);
    }
}
