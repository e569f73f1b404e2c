package com.ralbedor.healthserviceresident.activity.twocancer;

import android.os.Bundle;
import android.widget.TextView;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;
import com.ralbedor.healthserviceresident.activity.BaseCompatActivity;

/**
 * 两癌筛查须知
 */
public class TwoCancerNoticeActivity extends BaseCompatActivity {
    /** 须知页之后的动作 */
    public interface WebAction {
        void doAction(TwoCancerNoticeActivity twoCancerNoticeActivity, OrderInfoBean orderInfoBean);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("筛查须知");
        TextView content = new TextView(this);
        content.setText("筛查须知");
        setContentView(content);
    }
}
