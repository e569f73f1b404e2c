/*
 * Shows a confirmation popup that fills its text views from an AppointmentLHJKParam and dims the
 * host Activity while it is open. The constructor stores the param before initView because
 * bindViews reads it to set the name, masked mobile number, department, period and amount. Cancel
 * only dismisses; submit dismisses and then calls the optional btnSureClick callback. The dismiss
 * listener restores full opacity however the popup closes.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.AppointmentLHJKParam;

public class AppointSureWindow extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private View mMainView;

    private TextView tvName;
    private TextView tvPhone;
    private TextView tvDept;
    private TextView tvTime;
    private TextView tvPrice;
    private TextView mBtn_submit;
    private TextView mBtn_cancel;


    /**
     * Read only once, in bindViews, so later changes to this object are not shown; a null value
     * fails there with a NullPointerException.
     */
    private AppointmentLHJKParam appointmentLHJKParam;
    private WindowInterface windowInterface;


    public AppointSureWindow(Activity context, AppointmentLHJKParam appointmentLHJKParam) {
        super(context);
        this.mContext = context;
        this.appointmentLHJKParam = appointmentLHJKParam;
        initView();
    }

    private void initView() {
        LayoutInflater minflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's size comes from setWidth and setHeight rather
        // than from the layout root.
        mMainView = minflater.inflate(R.layout.popupwindow_appoint_sure, null);

        // Binding runs before backgroundAlpha(0.5f), so a missing view id or a null param throws
        // before the Activity is dimmed.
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
                backgroundAlpha(1f);
            }
        });
    }

    private void bindViews() {
        tvName = ((TextView) mMainView.findViewById(R.id.tv_name));
        tvPhone = ((TextView) mMainView.findViewById(R.id.tv_phone));
        tvDept = ((TextView) mMainView.findViewById(R.id.tv_dept));
        tvTime = ((TextView) mMainView.findViewById(R.id.tv_time));
        tvPrice = ((TextView) mMainView.findViewById(R.id.tv_price));
        mBtn_cancel = (TextView) mMainView.findViewById(R.id.btn_cancel);
        mBtn_submit = (TextView) mMainView.findViewById(R.id.btn_submit);
        mBtn_cancel.setOnClickListener(this);
        mBtn_submit.setOnClickListener(this);


        tvName.setText(appointmentLHJKParam.getPatientName());
        // The mobile number is passed through IdcardUtils.makeMobilePassword before display
        // instead of being shown as stored in the param.
        tvPhone.setText(IdcardUtils.makeMobilePassword(appointmentLHJKParam.getPatientMobile()));
        tvDept.setText(appointmentLHJKParam.getDeptName());
        tvTime.setText(appointmentLHJKParam.getAppointPeriod());
        // Appending an empty string turns the amount into text, so setText receives a CharSequence
        // rather than a number.
        tvPrice.setText(appointmentLHJKParam.getPayMoney() + "");
    }

    /**
     * Alpha of exactly 1f clears FLAG_DIM_BEHIND on the Activity window, and anything else such as
     * 0.5f sets it; setAttributes then applies the alpha and the flag together.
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
            case R.id.btn_cancel:
                // Cancel never reaches windowInterface.
                dismiss();
                break;
            case R.id.btn_submit:
                // Dismiss comes first, so the Activity is back at full opacity before btnSureClick
                // runs; with no interface set, submit acts like cancel.
                dismiss();
                if (windowInterface != null) {
                    windowInterface.btnSureClick();
                }
                break;
        }
    }

    public void setWindowInterface(WindowInterface windowInterface) {
        this.windowInterface = windowInterface;
    }

    public interface WindowInterface {
        void btnSureClick();
    }
}
