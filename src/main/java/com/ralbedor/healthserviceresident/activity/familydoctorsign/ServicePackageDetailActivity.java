package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FamilyGroupSignInfoIntentDatas;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwpcBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetBaseTimeBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.SaveSignsApplyParams;
import java.util.ArrayList;

/**
 * 服务包详情
 */
public class ServicePackageDetailActivity extends BaseCompatActivity {

    public static void startForResult(Activity activity, FwbxxCustomBean item, ArrayList<SaveSignsApplyParams.QyfwxDTO> qyfwx, ArrayList<SaveSignsApplyParams.QyfwbDTO> qyfwb, ArrayList<GetBaseTimeBean.ListDTO> baseTimes, FamilyGroupSignInfoIntentDatas datas, ArrayList<FwpcBean> fwpcBeans, int requestCode) {
        Intent intent = new Intent(activity, ServicePackageDetailActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("qyfwx", qyfwx);
        intent.putExtra("qyfwb", qyfwb);
        intent.putExtra("baseTimes", baseTimes);
        intent.putExtra("datas", datas);
        intent.putExtra("fwpcBeans", fwpcBeans);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("服务包详情");
        TextView content = new TextView(this);
        content.setText("服务包详情");
        setContentView(content);
    }
}
