/*
 * Collects a name, ID card number and mobile number and hands them to
 * AppointService.getHospitalAptWeb as one contact. The submit button first requires all three
 * fields to be filled in and the mobile number to pass Validator.isMobile. Each check that fails
 * shows a toast and stops the submit. The contact always gets card type "01", and the two
 * remaining arguments to the service are empty strings.
 */
package com.ralbedor.healthserviceresident.activity.appointment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.httpservice.AppointService;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.vo.GetHospitalAptWebParams;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.netease.nim.uikit.common.util.string.StringUtil;

public class AppointmentTestH5ContactActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;

    @BindView(R.id.et_idcard)
    ClearEditText etIdcard;
    @BindView(R.id.ll_idCard)
    LinearLayout llIdCard;

    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_h5_member);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("用户管理");
        btnSubmit.setOnClickListener(v -> {
            // Nothing is built or sent unless every check in checkNotNull passes.
            if (!checkNotNull()) return;

            GetHospitalAptWebParams.ContactDTO witness = new GetHospitalAptWebParams.ContactDTO();
            witness.setCardNo(etIdcard.getText().toString());
            // The card type is fixed, so every contact is sent as the same document type whatever
            // number is typed.
            witness.setCardType("01");
            witness.setMobile(etPhone.getText().toString());
            witness.setName(etName.getText().toString());


            AppointService.getHospitalAptWeb(this,witness,"","");
        });
    }

    /**
     * Empty fields are checked first, so a form with a blank name and a bad phone number shows
     * only the "fill in everything" message, as a long toast; the phone-format message is a short
     * toast.
     */
    private boolean checkNotNull() {
        if (StringUtil.isEmpty(etName.getText().toString()) || StringUtil.isEmpty(etIdcard.getText().toString())
                || StringUtil.isEmpty(etPhone.getText().toString())) {
            ToastUtil.showLongToast("请完整填写信息");
            return false;
        } else if (!Validator.isMobile(etPhone.getText().toString())) {
            ToastUtil.showShortToast("请正确填写手机号");
            return false;
        }
        return true;
    }

}
