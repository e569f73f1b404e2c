package com.ralbedor.healthserviceresident.activity.doctorsign;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 签约申请记录
 */
public class SignApplyhistoryActivity extends BaseCompatActivity {
    /** 签约费已支付（医保支付页设置），记录页据此刷新 */
    public static boolean isAlreadyPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("签约记录");
        TextView content = new TextView(this);
        content.setText("签约记录");
        setContentView(content);
    }
}
