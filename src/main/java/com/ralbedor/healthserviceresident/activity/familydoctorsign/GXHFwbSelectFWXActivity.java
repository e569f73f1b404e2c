package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwpcBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;
import java.util.ArrayList;

/**
 * 个性化服务包的服务项选择
 */
public class GXHFwbSelectFWXActivity extends BaseCompatActivity {

    public static void startForResult(Activity activity, GetFwbxxBean.FwbDTO fwb, ArrayList<FwpcBean> fwpcBeans, int requestCode) {
        Intent intent = new Intent(activity, GXHFwbSelectFWXActivity.class);
        intent.putExtra("fwb", fwb);
        intent.putExtra("fwpcBeans", fwpcBeans);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择服务项");
        TextView content = new TextView(this);
        content.setText("选择服务项");
        setContentView(content);
    }
}
