package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayApplyParam;

/**
 * 挂号支付
 */
public class PayActivity extends BaseCompatActivity {

    public static void startActivity(Context context, PayApplyParam payApplyParam, AppointmentLHJKParam appointmentParam) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("payApplyParam", payApplyParam);
        intent.putExtra("appointmentParam", appointmentParam);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("支付");
        TextView content = new TextView(this);
        content.setText("支付");
        setContentView(content);
    }
}
