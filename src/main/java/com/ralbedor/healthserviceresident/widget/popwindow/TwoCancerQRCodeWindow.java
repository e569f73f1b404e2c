/*
 * Opens the GenerateQRCodeWindow popup with a title and the person's name as its second text, or
 * an empty string when person is null.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;

import com.ralbedor.healthserviceresident.vo.twocancer.TwoCancerPerson;

/**
 * 筛查预约的二维码弹窗：说明处显示受检人姓名
 */
public class TwoCancerQRCodeWindow extends GenerateQRCodeWindow {

    public TwoCancerQRCodeWindow(Activity context, String title, TwoCancerPerson person) {
        super(context, title, person == null ? "" : person.getName());
    }
}
