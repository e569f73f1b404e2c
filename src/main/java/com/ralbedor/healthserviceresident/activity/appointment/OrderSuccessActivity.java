/*
 * Shows the confirmation of a booked appointment from an AppointmentLHJKParam passed in the intent
 * under "data". For an unpaid order it also shows the payment window and a button that starts
 * online payment. startActivity builds that intent, and onCreate binds the views, sets up the
 * toolbar and calls parseIntent, which fills the text views and picks which blocks are visible.
 * onClick turns the price into hundredths and hands the order to FamilySignPayActivity. Both
 * toolbar navigation and the back key go to MainActivity and finish this screen.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.activity.familydoctorsign.FamilySignPayActivity;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.HospitalLHJKBean;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.pay.PayApplyParam;
import com.netease.nim.demo.main.activity.MainActivity;

public class OrderSuccessActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_appointmentNumber)
    TextView tv_appointmentNumber;
    @BindView(R.id.tv_successInfo)
    TextView tvSuccessInfo;
    @BindView(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tv_orderPayWay)
    TextView tvOrderPayWay;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_orderDate)
    TextView tvOrderDate;
    @BindView(R.id.tv_orderPerson)
    TextView tvOrderPerson;
    @BindView(R.id.tv_treatmentCard)
    TextView tv_treatmentCard;
    @BindView(R.id.tv_medicalFee)
    TextView tvMedicalFee;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_navigation)
    Button btnNavigation;
    @BindView(R.id.tv_info2)
    TextView tvInfo2;
    @BindView(R.id.ll_appoint_order)
    LinearLayout llAppointOrder;

    /**
     * Set only by parseIntent, and onClick reads it without a null check.
     */
    private AppointmentLHJKParam createAppiontmentParams;

    public static void startActivity(Context context,AppointmentLHJKParam createAppiontmentParams){
        Intent intent = new Intent(context,OrderSuccessActivity.class);
        intent.putExtra("data",createAppiontmentParams);
        // With SINGLE_TOP, an instance already on top is reused and not created again, so onCreate
        // does not run. Since parseIntent runs only from onCreate, the screen shows the data it
        // was created with.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    private HospitalLHJKBean hospitalDatas = new HospitalLHJKBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        // Binding must come after setContentView, because the views are looked up in the content
        // that was just set.
        ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.mipmap.ic_navigation);
        toolbarTitle.setText(R.string.order_success);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation leaves the way the back key does, opening the main screen and closing
                // this one rather than returning to the booking screens.
                MainActivity.start(OrderSuccessActivity.this,null);
                finish();
            }
        });
        // This runs after binding because it writes into the bound views.
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // If the intent or its extra is missing, the method returns early and the views keep
        // whatever their layout defines.
        if (intent == null){
            return;
        }
        createAppiontmentParams = (AppointmentLHJKParam)intent.getSerializableExtra("data");

        if (createAppiontmentParams == null) {
            return;
        }
        tvSuccessInfo.setText(createAppiontmentParams.getOrgName() + "  " + createAppiontmentParams.getDeptName() + "  " + createAppiontmentParams.getDocName());
        tv_appointmentNumber.setText(createAppiontmentParams.getAppointmentCode());
        tvOrderDate.setText(createAppiontmentParams.getRegistrationDate());
        tvOrderTime.setText(createAppiontmentParams.getAppointPeriod());
        tvOrderPerson.setText(createAppiontmentParams.getPatientName());
        tv_treatmentCard.setText(IdcardUtils.makeIDCard(createAppiontmentParams.getPatientIdCard()));
        // Appending "" turns the value into a String for setText, and a null value shows as the
        // text null.
        tvOrderPrice.setText(createAppiontmentParams.getPayMoney() + "");
        tvMedicalFee.setText(createAppiontmentParams.getMedicalFee() + "");
        tvOrderPayWay.setText("到院支付");

        tvOrderPayWay.setVisibility(View.GONE);
        // The order block starts hidden and is shown only for payStatus 0 below.
        llAppointOrder.setVisibility(View.GONE);
        // Together with the else branch, this leaves the button visible only when the medical fee
        // is non-null and payStatus is 0. For example, payStatus 0 with a null fee shows the
        // payment window but no button.
        if (createAppiontmentParams.getMedicalFee() == null){
            btnNavigation.setVisibility(View.GONE);
        }
        if (createAppiontmentParams.getPayStatus() == 0) {
            llAppointOrder.setVisibility(View.VISIBLE);
            // The payment window text joins the start time and the end time with fixed separators.
            tvInfo2.setText(createAppiontmentParams.getPayStartTime() + "至" + createAppiontmentParams.getPayEndTime() + "，请及时支付");
        } else {
            btnNavigation.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_navigation})
    public void onClick(View v){
        // Only btn_navigation is registered for this handler, so this is the only case.
        switch (v.getId()){
            case R.id.btn_navigation:
                PayApplyParam payApplyParam = new PayApplyParam();
                payApplyParam.setOrderId(createAppiontmentParams.getId());
                // Amount is sent in hundredths of the displayed price, e.g. "12.50" becomes 1250.
                // The product is rounded, so a product like 1234.9999 gives 1235, and a null or
                // non-numeric price throws here.
                payApplyParam.setAmount((int)Math.round(Double.parseDouble(createAppiontmentParams.getPayMoney()) * 100));
                FamilySignPayActivity.startActivity(this, payApplyParam, createAppiontmentParams);
                // Finishing here means that backing out of payment does not return to this
                // confirmation.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the main screen instead of returning to the previous screen in the task.
        MainActivity.start(this,null);
        finish();
    }
}
