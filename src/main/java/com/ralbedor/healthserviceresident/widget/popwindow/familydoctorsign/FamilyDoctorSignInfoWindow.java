/*
 * Wraps a PopupWindow that shows the notice text just below viewTop. Each showPopupWindow call
 * inflates a new view and creates a new PopupWindow, replacing pop. dismiss closes only the most
 * recent one and does nothing if the window was never shown.
 */
package com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

/**
 *签约提示信息弹窗
 */
public class FamilyDoctorSignInfoWindow {
    private Context context;
    private View viewTop;
    private PopupWindow pop=null;
    private String notice;

    public FamilyDoctorSignInfoWindow(Context context, View viewTop, String notice) {
        this.context = context;
        this.viewTop = viewTop;
        this.notice = notice;
    }

    public void showPopupWindow() {

        View popView = View.inflate(context, R.layout.popupwindow_familysign_info, null);
        TextView tvNotice = popView.findViewById(R.id.tv_notice);
        ImageView ivArrow = popView.findViewById(R.id.iv_sanjiao);
        tvNotice.setText(notice);
        // The last constructor argument makes the window focusable from the start; setFocusable
        // below repeats that.
        pop = new PopupWindow(popView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,true);

        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // The zero offsets align the popup's left edge with viewTop and place its top directly
        // under it.
        pop.showAsDropDown(viewTop, 0, 0);//显示在viewTop下方
    }

    public void dismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }
}
