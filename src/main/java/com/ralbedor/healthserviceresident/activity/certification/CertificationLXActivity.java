/*
 * Hosts CertificationFragment inside a FrameLayout created in code. The container gets a generated
 * id, because a fragment transaction needs a view id to attach the fragment to.
 */
package com.ralbedor.healthserviceresident.activity.certification;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.fragment.certification.CertificationFragment;

/**
 * 实名认证：填写姓名、身份证号、地址，以短信验证码确认（CertificationFragment）
 */
public class CertificationLXActivity extends BaseCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("实名认证");
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), CertificationFragment.newInstance())
                    .commit();
        }
    }
}
