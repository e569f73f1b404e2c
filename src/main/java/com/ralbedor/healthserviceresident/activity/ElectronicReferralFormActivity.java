/*
 * Shows a read-only referral form or examination-transfer form built from an ElectronicsBean
 * passed in the intent. Each row is an included layout with item_title and item_detail children.
 * initView labels the titles and caches the detail TextViews, so it must run before parseIntent.
 * parseIntent then chooses the toolbar and department texts by itemType and copies the bean's
 * values into the details.
 */
package com.ralbedor.healthserviceresident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.ElectronicsBean;

/**
 * 电子转诊单/转检单
 */
public class ElectronicReferralFormActivity extends BaseCompatActivity {
    private static final String TAG = "ElectronicReferralFormActivity";
    /**
     * Value of the itemType extra; any other value, including CHECK_FORM, is shown as a check
     * form.
     */
    public static final int REFERRAL_FORM = 1000;//转诊单
    public static final int CHECK_FORM = 1001;//转检单
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Row containers; their item_title and item_detail children are found in initView, not by the
     * binder.
     */
    @BindView(R.id.name_layout)
    View name_layout;

    /**
     * Detail TextViews are private and are filled only by initView, after binding.
     */
    private TextView tvName;
    @BindView(R.id.idcard_layout)
    View idcard_layout;
    private TextView tvIdcard;
    @BindView(R.id.mobile_layout)
    View mobile_layout;
    private TextView tvMobile;
    @BindView(R.id.address_layout)
    View address_layout;
    private TextView tvMainAddress;
    @BindView(R.id.in_hospital_layout)
    View in_hospital_layout;
    /**
     * Label of the department row, whose text changes with the form type.
     */
    private TextView tv_depart_tip;
    private TextView tvHospital;
    @BindView(R.id.in_depart_layout)
    View in_depart_layout;
    private TextView tvDepartment;
    @BindView(R.id.diagnosis_layout)
    View diagnosis_layout;
    /**
     * The diagnosis row's text goes into this separately bound view, not into an item_detail
     * child.
     */
    @BindView(R.id.tv_diagnosis)
    TextView tvDiagnosis;
    @BindView(R.id.doctor_name_layout)
    View doctor_name_layout;
    private TextView tvDoctorName;
    @BindView(R.id.doctor_mobile_layout)
    View doctor_mobile_layout;
    private TextView tvDoctorPhone;
    @BindView(R.id.apply_hospital_layout)
    View apply_hospital_layout;
    private TextView tvHospitalApply;
    private ElectronicsBean electronicsBean;

    /**
     * The bean is put under "data" and read back with getSerializableExtra. SINGLE_TOP keeps a
     * second copy of this screen from being stacked on top of one that is already showing.
     */
    public static void startActivity(Context context, int itemType, ElectronicsBean bean) {
        Intent intent = new Intent(context, ElectronicReferralFormActivity.class);
        intent.putExtra("itemType", itemType);
        intent.putExtra("data", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electronic_referral_form);
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        // Must follow initView: parseIntent writes to the TextViews initView looks up, and they
        // are null before that.
        initView();
        parseIntent();
    }

    private void parseIntent() {
        Intent intent = getIntent();
        // With no intent or no bean the rows keep their labels but show empty details and the
        // default toolbar title.
        if (intent == null) {
            return;
        }
        electronicsBean = (ElectronicsBean) intent.getSerializableExtra("data");
        if (electronicsBean == null) {
            return;
        }
        // When the extra is absent the form is treated as a referral.
        int itemType = getIntent().getIntExtra("itemType", REFERRAL_FORM);
        if (itemType == REFERRAL_FORM) {
            toolbarTitle.setText("电子转诊单");
            tv_depart_tip.setText("转往科室");
            tvDepartment.setText(electronicsBean.getDepartment());
        } else {
            toolbarTitle.setText("电子转检单");
            tv_depart_tip.setText("转检项目");
            String item = electronicsBean.getItem();
            // Items are stored joined by "¤" and shown comma-separated, e.g. "A¤B" becomes "A,B".
            item = item.replace("¤", ",");
            tvDepartment.setText(item);
        }
        tvName.setText(electronicsBean.getPName());
        tvIdcard.setText(electronicsBean.getIdentityNo());
        tvMobile.setText(electronicsBean.getPhoneNo());
        tvMainAddress.setText(electronicsBean.getAddress());
        tvHospital.setText(electronicsBean.getHospital());
        tvDiagnosis.setText(electronicsBean.getDiagnosis());
        tvDoctorName.setText(electronicsBean.getDoctorName());
        tvDoctorPhone.setText(electronicsBean.getDoctorPhone());
        tvHospitalApply.setText(electronicsBean.getHospitalApply());
    }

    /**
     * Gives each row a gray title and a dark detail, and caches the detail view in a field for
     * parseIntent.
     */
    private void initView() {
        TextView title;
        title = (TextView) name_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText(R.string.people_name);
        tvName = (TextView) name_layout.findViewById(R.id.item_detail);
        tvName.setTextColor(getResources().getColor(R.color.color_black_262626));

        title = (TextView) idcard_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText(R.string.id_card);
        tvIdcard = (TextView) idcard_layout.findViewById(R.id.item_detail);
        tvIdcard.setTextColor(getResources().getColor(R.color.color_black_262626));

        title = (TextView) mobile_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText(R.string.mobile);
        tvMobile = (TextView) mobile_layout.findViewById(R.id.item_detail);
        tvMobile.setTextColor(getResources().getColor(R.color.color_black_262626));

        title = (TextView) address_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText("家庭住址");
        tvMainAddress = (TextView) address_layout.findViewById(R.id.item_detail);
        tvMainAddress.setTextColor(getResources().getColor(R.color.color_black_262626));

        title = (TextView) in_hospital_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText("转往医院");
        tvHospital = (TextView) in_hospital_layout.findViewById(R.id.item_detail);
        tvHospital.setTextColor(getResources().getColor(R.color.color_black_262626));

        // The title text is left unset here; parseIntent picks it by form type.
        tv_depart_tip = (TextView) in_depart_layout.findViewById(R.id.item_title);
        tv_depart_tip.setTextColor(getResources().getColor(R.color.gray));
        tvDepartment = (TextView) in_depart_layout.findViewById(R.id.item_detail);
        tvDepartment.setTextColor(getResources().getColor(R.color.color_black_262626));

        // Only the text of the diagnosis title is set; its color stays as the layout defines it.
        title = (TextView) diagnosis_layout.findViewById(R.id.item_title);
        title.setText("诊断(现病史)");

        title = (TextView) doctor_name_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText("主治医师");
        tvDoctorName = (TextView) doctor_name_layout.findViewById(R.id.item_detail);
        tvDoctorName.setTextColor(getResources().getColor(R.color.color_black_262626));

        title = (TextView) doctor_mobile_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText("联系电话");
        tvDoctorPhone = (TextView) doctor_mobile_layout.findViewById(R.id.item_detail);
        tvDoctorPhone.setTextColor(getResources().getColor(R.color.color_black_262626));

        title = (TextView) apply_hospital_layout.findViewById(R.id.item_title);
        title.setTextColor(getResources().getColor(R.color.gray));
        title.setText("就诊医院");
        tvHospitalApply = (TextView) apply_hospital_layout.findViewById(R.id.item_detail);
        tvHospitalApply.setTextColor(getResources().getColor(R.color.color_black_262626));

    }
}
