/*
 * Lets the user set how many times each service item inside one personalized service package is
 * chosen, then hands that same package back to the caller. startForResult puts the package and the
 * frequency list into the intent, and onCreate reads them back and lists the package's child
 * items. Each row keeps its count on the item itself through setSelectItemNum, so the package
 * returned on submit already carries every choice. Increase opens a popup that sets the count,
 * reduce clears it, and submit finishes with RESULT_OK.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwpcBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;
import com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign.PersonalizedPackageSelectWindow;

import java.util.ArrayList;

/**
 * 个性化服务包的服务项选择：逐项选频次和次数，确定后把服务包（含各项已选次数）交回服务包页
 */
public class GXHFwbSelectFWXActivity extends BaseCompatActivity {

    /**
     * The caller gets the edited package in onActivityResult under this requestCode; both extras
     * go through the Serializable overload of putExtra.
     */
    public static void startForResult(Activity activity, GetFwbxxBean.FwbDTO fwb, ArrayList<FwpcBean> fwpcBeans, int requestCode) {
        Intent intent = new Intent(activity, GXHFwbSelectFWXActivity.class);
        intent.putExtra("fwb", fwb);
        intent.putExtra("fwpcBeans", fwpcBeans);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gxh_select_fwx);
        setToolBar(R.id.toolbar, true);
        // The package read here is deserialized from the intent and is not the caller's instance,
        // so the caller sees the edited counts only through the result intent.
        GetFwbxxBean.FwbDTO fwb = (GetFwbxxBean.FwbDTO) getIntent().getSerializableExtra("fwb");
        ArrayList<FwpcBean> fwpcBeans = (ArrayList<FwpcBean>) getIntent().getSerializableExtra("fwpcBeans");
        ((TextView) findViewById(R.id.toolbar_title)).setText(fwb.getMc());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new CommonAdapter<GetFwbxxBean.FwxDTO>(this, R.layout.listitem_sub, fwb.getChildfwx()) {
            @Override
            protected void convert(ViewHolder holder, GetFwbxxBean.FwxDTO fwx, int position) {
                holder.setVisible(R.id.tv_type, false);
                holder.setVisible(R.id.tv_original_price, false);
                holder.setText(R.id.tv_title, fwx.getMc());
                holder.setText(R.id.tv_content, fwx.getMs());
                holder.setText(R.id.tv_present_price, "¥" + fwx.getJg());
                holder.setText(R.id.tv_num, String.valueOf(fwx.getSelectItemNum()));
                // The reduce icon is hidden while the count is 0, so clearing is offered only
                // after something has been chosen.
                holder.setVisible(R.id.iv_reduce, fwx.getSelectItemNum() > 0);
                holder.setOnClickListener(R.id.iv_reduce, v -> {
                    // Reduce clears the whole count instead of stepping it down by one;
                    // notifyDataSetChanged redraws the row so the number and the reduce icon's
                    // visibility both update.
                    fwx.setSelectItemNum(0);
                    notifyDataSetChanged();
                });
                holder.setOnClickListener(R.id.iv_increase, v -> {
                    PersonalizedPackageSelectWindow window = new PersonalizedPackageSelectWindow(GXHFwbSelectFWXActivity.this, fwpcBeans, fwx.getDgfs(), fwx);
                    window.setOnSubmitListener((fwpcdm, selectNum, isSelect) -> {
                        // A popup that reports isSelect false resets the count even when it passes
                        // a number: selectNum 3 with isSelect false stores 0. The fwpcdm argument
                        // is not used here.
                        fwx.setSelectItemNum(isSelect ? selectNum : 0);
                        notifyDataSetChanged();
                    });
                    window.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                });
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            Intent data = new Intent();
            // The key says fwx_code but the value is the whole package; the chosen counts travel
            // inside its child items.
            data.putExtra("fwx_code", fwb);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
