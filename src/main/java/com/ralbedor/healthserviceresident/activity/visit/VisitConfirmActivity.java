/*
 * Follow-up screen with visit info, a content field and two buttons. ButterKnife fills the
 * annotated fields and routes both button clicks to onClick, which only shows a short toast naming
 * the chosen action.
 */
package com.ralbedor.healthserviceresident.activity.visit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;

public class VisitConfirmActivity extends BaseCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_visit_info)
    TextView tv_visit_info;
    @BindView(R.id.et_visit_content)
    EditText et_visit_content;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;
    @BindView(R.id.btn_not_yet_seen)
    Button btn_not_yet_seen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_confirm);
        // The bind must come after setContentView, since it looks up the annotated views in the
        // inflated layout; the toolbar title is set only after toolbarTitle has been filled in.
        ButterKnife.bind(this);
        setToolBar(R.id.toolbar, true);
        toolbarTitle.setText("随访");
    }


    @OnClick({R.id.btn_confirm, R.id.btn_not_yet_seen})
    public void onClick(View view) {
        // Only the ids listed in @OnClick reach this switch; any other id falls through with no
        // action.
        switch (view.getId()) {
            case R.id.btn_confirm:
                ToastUtil.showToast("确认", Toast.LENGTH_SHORT);
                break;
            case R.id.btn_not_yet_seen:
                ToastUtil.showToast("未见", Toast.LENGTH_SHORT);
                break;
        }
    }
}
