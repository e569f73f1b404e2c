/*
 * Presents the privacy-policy popup and lets its three views decide the next step. The link opens
 * privacyUrl with a view intent; agree closes the popup and calls the registered IButtonClick;
 * disagree closes it and finishes the host activity. Closing by any route resets the window alpha
 * to 1 through the dismiss listener, and dimming is left to callers through backgroundAlpha.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

/**
 * 首次启动的隐私政策弹框：同意后继续，不同意退出
 */
public class PrivacyDialog extends PopupWindow {
    private final Activity activity;
    private IButtonClick iButtonClick;

    public PrivacyDialog(final Activity activity, final String privacyUrl) {
        // Content view, full width, content height and focusable are all passed to the super
        // constructor, so no later size setters are needed.
        super(LayoutInflater.from(activity).inflate(R.layout.popwindow_privacy, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(false);
        View view = getContentView();
        view.findViewById(R.id.tv_privacyLink).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
            }
        });
        view.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs first, so the alpha is already restored when submitClick runs; if
                // no listener is set, agreeing only closes the popup.
                dismiss();
                if (iButtonClick != null) {
                    iButtonClick.submitClick();
                }
            }
        });
        view.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagreeing ends the host activity without any callback.
                dismiss();
                activity.finish();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /** 弹框时窗口背景的透明度 */
    public void backgroundAlpha(float alpha) {
        // Changes only the window alpha, unlike DatePicker and WeekPicker, which also toggle
        // FLAG_DIM_BEHIND.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    public void setiButtonClick(IButtonClick iButtonClick) {
        this.iButtonClick = iButtonClick;
    }

    public interface IButtonClick {
        void submitClick();
    }
}
