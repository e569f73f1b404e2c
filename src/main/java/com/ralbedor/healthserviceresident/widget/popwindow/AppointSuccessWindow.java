/*
 * Shows a full-width popup with two buttons over a host Activity and dims that Activity's window
 * while it is open. Building it inflates the layout, routes both buttons to this object's onClick,
 * sets the popup's size and focus, and dims the Activity straight away. The dismiss listener sets
 * the Activity back to full opacity. A button click dismisses first and then calls the optional
 * WindowInterface, so the Activity is already undimmed when the callback runs.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.R;

public class AppointSuccessWindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private View mMainView;

    private Button btn_orderInfo;
    private Button btn_payOnline;

    /**
     * Optional; while it is null, both buttons only dismiss the popup.
     */
    private WindowInterface windowInterface;

    public AppointSuccessWindow(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Runs once per instance and ends by dimming the Activity to alpha 0.5, so dimming starts when
     * the popup is constructed, not when it is shown, and lasts until the dismiss listener sets
     * alpha back to 1.
     */
    private void initView() {
        LayoutInflater minflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout root's own size params are dropped and the
        // setWidth and setHeight calls below decide the size.
        mMainView = minflater.inflate(R.layout.popupwindow_appoint_success, null);

        bindViews();
        //设置视图
        setContentView(mMainView);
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
        //设置软键盘模式
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //消失的监听事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including ones not started by a button, such as the
                // back key on this focusable popup.
                backgroundAlpha(1f);
            }
        });
    }

    private void bindViews() {
        btn_orderInfo = ((Button) mMainView.findViewById(R.id.btn_orderInfo));
        btn_payOnline = ((Button) mMainView.findViewById(R.id.btn_payOnline));
        btn_orderInfo.setOnClickListener(this);
        btn_payOnline.setOnClickListener(this);
    }

    /**
     * Changes the host Activity's window, not the popup: an alpha of exactly 1f clears
     * FLAG_DIM_BEHIND and any other value sets it. For example, 0.5f gives a half-transparent
     * window that is dimmed behind, and 1f returns it to normal; nothing applies until
     * setAttributes.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_orderInfo:
                dismiss();
                if (windowInterface != null) {
                    windowInterface.btnOrderClick();
                }
                break;
            case R.id.btn_payOnline:
                dismiss();
                if (windowInterface != null) {
                    windowInterface.btnPayClick();
                }
                break;
        }
    }

    /**
     * Replaces any earlier callback; the field is read at click time, so setting it after
     * construction still works.
     */
    public void setWindowInterface(WindowInterface windowInterface) {
        this.windowInterface = windowInterface;
    }

    public interface WindowInterface {
        void btnOrderClick();

        void btnPayClick();
    }

}
