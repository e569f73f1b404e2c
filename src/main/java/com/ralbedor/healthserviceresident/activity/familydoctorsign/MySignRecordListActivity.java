/*
 * Hosts MySignRecordFragment with a freshly built, empty GetApplySignsListParams, so the fragment
 * gets no filter from this screen; start takes no extras.
 */
package com.ralbedor.healthserviceresident.activity.familydoctorsign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.fragment.familydoctorsign.MySignRecordFragment;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetApplySignsListParams;

/**
 * 我的签约记录：当前居民的全部签约申请（MySignRecordFragment）
 */
public class MySignRecordListActivity extends BaseCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MySignRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sign_record_list);
        setToolBar(R.id.toolbar, true);
        ((TextView) findViewById(R.id.toolbar_title)).setText("我的签约记录");
        // The fragment is added only on first creation, because after recreation the
        // FragmentManager restores the existing one and replacing it again would reset its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_content, MySignRecordFragment.newInstance(new GetApplySignsListParams()))
                    .commit();
        }
    }
}
