package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxParams;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.ListDoctorTeamBean;
import java.util.ArrayList;

/**
 * 签约机构的医生团队
 */
public class FamilyDoctorTeamsActivity extends BaseCompatActivity {

    public static void start(Context context, ArrayList<ListDoctorTeamBean> teams, GetFwbxxParams params) {
        Intent intent = new Intent(context, FamilyDoctorTeamsActivity.class);
        intent.putExtra("teams", teams);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("家庭医生团队");
        TextView content = new TextView(this);
        content.setText("家庭医生团队");
        setContentView(content);
    }
}
