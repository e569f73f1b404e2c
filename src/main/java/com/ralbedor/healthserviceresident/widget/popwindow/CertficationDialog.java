/*
 * Asks whether the user wants to do real-name certification, using a popup that dims the host
 * Activity while it is open. initView inflates the system_dialog layout, fills in the title and an
 * HTML tip, relabels both buttons and wires them up. The button with id btn_submit carries the
 * cancel label and only dismisses the popup. The one with id btn_cancel carries the certify label,
 * dismisses the popup and starts CertificationLXActivity. Both handlers restore alpha 1 before
 * dismissing, and the dismiss listener covers any other way the popup closes.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.certification.CertificationLXActivity;

public class CertficationDialog extends PopupWindow {
    private Activity context;

    public CertficationDialog(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // LayoutInflater.from gives the Activity's inflater; the null parent means the setWidth
        // and setHeight values below decide the size, not the layout root.
        View view = LayoutInflater.from(context).inflate(R.layout.system_dialog, null);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvTip = (TextView) view.findViewById(R.id.tv_tip);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);

        tvTitle.setText("您尚未实名认证，是否进行实名认证？");
        // The tip resource is parsed as HTML, so any markup in it is rendered as styled text
        // rather than shown as tags.
        tvTip.setText(Html.fromHtml(context.getResources().getString(
                        R.string.certification_tip)));
        // The labels are set in code, so the ids don't match what the user sees: btn_submit shows
        // the cancel text and btn_cancel shows the go-certify text.
        btnSubmit.setText("取消");
        btnCancel.setText("去认证");

        //设置视图
        setContentView(view);
        //设置PopupWindow的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可点击
        setFocusable(true);
        //设置PopupWindow的背景色
        setBackgroundDrawable(new ColorDrawable(0));
        //设置背景透明度
        backgroundAlpha(0.5f);
        //消失的监听事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundAlpha(1f);
                dismiss();
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundAlpha(1f);
                dismiss();
                // Started after dismiss, so the dim is already cleared when the certification
                // screen opens.
                Intent intent = new Intent(context,CertificationLXActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Changes the host Activity window: exactly 1f clears FLAG_DIM_BEHIND, other values set it,
     * and setAttributes applies the new alpha.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }
}
