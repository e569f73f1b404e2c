/*
 * Shows a report popup with a text field and cancel and submit buttons, and dims the host activity
 * from construction until dismissal. bindViews wires both buttons to this class's onClick, which
 * reads the trimmed text on each tap. Cancel simply dismisses. Submit checks that some text was
 * entered, then shows a thanks toast and dismisses. An empty submit shows a prompt and keeps the
 * popup open so the user can keep typing.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

public class InputWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity: the inflater source and the window whose alpha and dim flag are changed.
     */
    private Activity mContext;
    private View mMainView;

    private RelativeLayout mId_relative;
    private ClearEditText mEt_input;
    /**
     * 取消按钮
     */
    private TextView mBtn_cancel;

    /**
     * 提交按钮
     */
    private TextView mBtn_submit;


    /**
     * 构造方法
     *
     * @param context ：管理activity
     */
    public InputWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mLIF = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mMainView = mLIF.inflate(R.layout.input_window, null);
        // 绑定窗口上的控件
        bindViews();
        setContentView(mMainView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Transparent background, so only the layout is drawn over the dimmed activity.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //设置背景色
        backgroundAlpha(0.5f);
        //防止虚拟软键盘被弹出菜单遮住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each setSoftInputMode call replaces the previous mode, so the window ends with
        // SOFT_INPUT_ADJUST_RESIZE, which resizes the popup to stay above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popwindow消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the activity after every dismissal, including cancel and a successful
                // submit.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 绑定窗口上的控件
     */
    private void bindViews() {
        mEt_input = mMainView.findViewById(R.id.et_input);
        mBtn_cancel = mMainView.findViewById(R.id.btn_cancel);
        mBtn_submit = mMainView.findViewById(R.id.btn_submit);
        mBtn_cancel.setOnClickListener(this);
        // Both buttons route to onClick below, which tells them apart by view id.
        mBtn_submit.setOnClickListener(this);
    }

    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Read before the switch on every click, cancel included. Trimming makes whitespace-only
        // input such as "   " count as empty.
        String input = mEt_input.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_submit:
                // Non-empty input gets a long thanks toast and a dismiss, which fires the restore
                // in the dismiss listener. Empty input gets a short prompt and the popup stays
                // open.
                if (!TextUtils.isEmpty(input)) {
                    ToastUtil.showLongToast("感谢您的举报，我们会及时处理举报内容");
                    this.dismiss();
                } else {
                    ToastUtil.showShortToast("请填写内容");
                }
                break;
        }
    }
}
