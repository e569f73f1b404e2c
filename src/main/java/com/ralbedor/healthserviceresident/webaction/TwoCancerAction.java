/*
 * Opens the record detail screen for the given order from the notice screen, then finishes the
 * notice screen so it leaves the back stack.
 */
package com.ralbedor.healthserviceresident.webaction;

import com.ralbedor.healthserviceresident.activity.twocancer.TwoCancerNoticeActivity;
import com.ralbedor.healthserviceresident.activity.twocancer.record.TwoCancerRecordDetailActivity;
import com.ralbedor.healthserviceresident.vo.twocancer.OrderInfoBean;

public class TwoCancerAction implements TwoCancerNoticeActivity.WebAction {
    @Override
    public void doAction(TwoCancerNoticeActivity twoCancerNoticeActivity, OrderInfoBean orderInfoBean) {
        TwoCancerRecordDetailActivity.start(twoCancerNoticeActivity, orderInfoBean);
        twoCancerNoticeActivity.finish();
    }
}
