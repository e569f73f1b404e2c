/*
 * Read-only detail view for one device from the user's list. onCreate binds the views and, when
 * the launching intent carries extras, reads the EquipItemData stored under "data" and copies its
 * fields into the text views.
 */
package com.ralbedor.healthserviceresident.activity.equip;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.vo.equip.EquipItemData;

public class EquipInfoActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_channels)
    TextView tvChannel;

    /**
     * Stays null when the intent has no extras, in which case initData is never called.
     */
    EquipItemData mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equip_info);
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.my_equip_info);
        setToolBar(R.id.toolbar, true);

        if(getIntent().getExtras() != null) {
            mData = (EquipItemData) getIntent().getExtras().getSerializable("data");
            initData();
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        tvName.setText(mData.getDevName());
        tvModel.setText(mData.getSpecification());
        tvBrand.setText(mData.getBrand());
        tvType.setText(mData.getDevType());
        tvCompany.setText(mData.getManufacturer());
        tvCode.setText(mData.getSkuId());
        // The int count is turned into text first because setText with an int would treat it as a
        // string resource id.
        tvChannel.setText(mData.getChannels() + "");
    }
}
