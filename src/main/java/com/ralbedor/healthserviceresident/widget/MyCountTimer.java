package com.ralbedor.healthserviceresident.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

/**
 * Counts down on a text button: disables it and shows the remaining seconds, then re-enables it
 * with the end text.
 */
public class MyCountTimer extends CountDownTimer {

    private TextView btn_varify;
    /**
     * 120000 ms, that is 2 minutes, ticking each second.
     */
    public static final int TIME_COUNT = 120000;
    private int endStrRid;
    private int normalbg,timingbg, normalColor, timingColor;


    public MyCountTimer(TextView btn_varify,int normalColor,int timingColor) {
        this(btn_varify);
        this.normalColor = normalColor;
        this.timingColor = timingColor;
    }

    /**
     *
     * @param millisInFuture
     *      The number of millis in the future from the call to {@link #start()}
     *      until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval
     *      The interval along the way to receive
     *      {@link #onTick(long)} callbacks.
     * @param btn_varify
     *      倒计时控件
     * @param endStrRid
     *      倒计时结束后，按钮对应显示的文字
     */
    public MyCountTimer(long millisInFuture, long countDownInterval,
                        TextView btn_varify, int endStrRid, int normalbg, int timingbg) {
        super(millisInFuture, countDownInterval);
        this.btn_varify = btn_varify;
        this.endStrRid = endStrRid;
        this.normalbg = normalbg;
        this.timingbg = timingbg;
    }

    public MyCountTimer(TextView btn_varify){
        super(TIME_COUNT, 1000);
        this.btn_varify = btn_varify;
        this.endStrRid = R.string.txt_getMsgCode_validate;
    }

    @Override
    public void onFinish() {// 如果完成
        // A value of 0 means unset, so the current color or background is kept; this also skips
        // any color whose int is not positive.
        if (normalColor > 0){
            btn_varify.setTextColor(normalColor);
        }

        if (normalbg > 0){
            btn_varify.setBackgroundResource(normalbg);
        }
        btn_varify.setText(endStrRid);
        btn_varify.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (timingColor > 0){
            btn_varify.setTextColor(timingColor);
        }
        if (timingbg > 0){
            btn_varify.setBackgroundResource(timingbg);
        }

        // Whole seconds left, rounded down, e.g. 119500 ms shows "119".
        btn_varify.setText(millisUntilFinished / 1000 + "");
        btn_varify.setEnabled(false);
    }
}
