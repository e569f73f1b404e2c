package com.ralbedor.healthserviceresident.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.vo.signservice.LoadFamilyGroup;
import java.util.ArrayList;

/**
 * 选择签约的家庭成员
 */
public class ChoosePeopleActivity extends BaseCompatActivity {

    public static void startForResult(Activity activity, String userId, String signForm, int requestCode, ArrayList<LoadFamilyGroup.MembersBean> members) {
        Intent intent = new Intent(activity, ChoosePeopleActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("signForm", signForm);
        intent.putExtra("members", members);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择签约成员");
        TextView content = new TextView(this);
        content.setText("选择签约成员");
        setContentView(content);
    }
}
