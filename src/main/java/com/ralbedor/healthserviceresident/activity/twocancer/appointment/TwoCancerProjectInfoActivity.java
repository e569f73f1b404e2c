package com.ralbedor.healthserviceresident.activity.twocancer.appointment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.twocancer.OrgBean;
import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;
import com.ralbedor.healthserviceresident.vo.twocancer.VaccineBean;

/**
 * 筛查项目详情
 */
public class TwoCancerProjectInfoActivity extends BaseCompatActivity {

    public static void start(Activity activity, OrgBean orgBean, VaccineBean vaccineBean, TwoCancerPerson person, boolean canAppoint) {
        Intent intent = new Intent(activity, TwoCancerProjectInfoActivity.class);
        intent.putExtra("orgBean", orgBean);
        intent.putExtra("vaccineBean", vaccineBean);
        intent.putExtra("person", person);
        intent.putExtra("canAppoint", canAppoint);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("项目详情");
        TextView content = new TextView(this);
        content.setText("项目详情");
        setContentView(content);
    }
}
