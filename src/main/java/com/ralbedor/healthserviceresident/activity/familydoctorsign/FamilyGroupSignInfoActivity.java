package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FamilyGroupSignInfoIntentDatas;

/**
 * 家庭组成员的签约信息
 */
public class FamilyGroupSignInfoActivity extends BaseCompatActivity {

    public static void start(Context context, FamilyGroupSignInfoIntentDatas datas) {
        Intent intent = new Intent(context, FamilyGroupSignInfoActivity.class);
        intent.putExtra("datas", datas);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家庭组签约信息");
        TextView content = new TextView(this);
        content.setText("家庭组签约信息");
        setContentView(content);
    }
}
