/*
 * Builds a configurable notice popup with a title, a scrollable body, an optional input section, a
 * cancel/submit button row and a separate confirm button. It dims the host activity from
 * construction until dismissal. After construction the caller chooses which parts show through the
 * visibility setters, fills texts through setters that ignore null or empty strings and keep the
 * layout's defaults, and attaches listeners for submit and confirm. Cancel dismisses by default,
 * and setCancelListener replaces that handler. getInputText returns whatever the user typed, for
 * the caller to act on.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

/**
 * @name NoticeDialog
 * @des 描述弹窗
 */
public class NoticeDialog extends PopupWindow {
    /**
     * Host activity: the inflater source and the window whose alpha and dim flag backgroundAlpha
     * changes.
     */
    private Activity mContext;
    private View mMainView;

    /**
     * 标题
     */
    private TextView tv_title;

    /**
     * 内容
     */
    private TextView tv_noticeContent;

    /**
     * 输入说明
     */
    private TextView tv_inputDesc;

    /**
     * 提交
     */
    private TextView tv_submit;

    /**
     * 取消
     */
    private TextView tv_cancel;

    /**
     * 好的
     */
    private TextView tv_sure;

    /**
     * 输入栏
     */
    private ClearEditText et_input;

    /**
     * 包含输入栏和描述布局
     */
    private LinearLayout llty_input;

    /**
     * 提交和取消按钮布局
     */
    private LinearLayout llty_bottomButton;

    /**
     * 构造方法
     *
     * @param context ：管理activity
     */
    public NoticeDialog(Activity context) {
        super(context);
        mContext = context;
        // initView binds every view and installs the default cancel handler, so every setter can
        // be used right after construction.
        initView();
    }


    private void initView() {
        LayoutInflater mLIF = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mMainView = mLIF.inflate(R.layout.popwindow_notice, null);
        tv_title = mMainView.findViewById(R.id.tv_title);
        tv_noticeContent = mMainView.findViewById(R.id.tv_noticeContent);
        tv_inputDesc = mMainView.findViewById(R.id.tv_inputDesc);
        tv_cancel = mMainView.findViewById(R.id.tv_cancel);
        tv_submit = mMainView.findViewById(R.id.tv_submit);
        tv_sure = mMainView.findViewById(R.id.tv_sure);
        et_input = mMainView.findViewById(R.id.et_inputDesc);
        llty_input = mMainView.findViewById(R.id.llty_input);
        llty_bottomButton = mMainView.findViewById(R.id.ll_cancelSubmitBtn);
        //设置内容滚动
        tv_noticeContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        setContentView(mMainView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Transparent background, so only the layout shows over the dimmed activity.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //防止虚拟软键盘被弹出菜单遮住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call replaces the mode set before, so ADJUST_RESIZE is the one that applies, which
        // keeps the input field above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景色
        backgroundAlpha(0.5f);
        //设置popwindow消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the activity on every dismissal, whichever button or gesture caused it.
                backgroundAlpha(1f);
            }
        });
        // Default cancel action. setCancelListener replaces it, so a replacement listener must
        // call dismiss itself if the popup should close.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 添加黑色半透明背景
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Only an exact 1 clears FLAG_DIM_BEHIND; the 0.5 from initView adds it and halves the
        // activity window's alpha.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        // Null or empty titles are ignored, so the layout's text, or one set earlier, stays; a
        // title cannot be cleared through this method.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        tv_title.setText(title);
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setNoticeContent(String content) {
        // Same guard: empty content keeps the previous body text, which the scrolling movement
        // method set in initView lets the user scroll when long.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        tv_noticeContent.setText(content);
    }

    /**
     * 设置输入栏描述
     *
     * @param inputDesc
     */
    public void setInputDesc(String inputDesc) {
        // Empty descriptions are ignored and the current text stays.
        if (TextUtils.isEmpty(inputDesc)) {
            return;
        }
        tv_inputDesc.setText(inputDesc);
    }

    /**
     * 设置输入栏提示内容
     *
     * @param inputHintText
     */
    public void setInputHintText(String inputHintText) {
        // Same empty guard with the condition inverted; an empty hint leaves the current hint in
        // place.
        if (!TextUtils.isEmpty(inputHintText)) {
            et_input.setHint(inputHintText);
        }
    }

    /**
     * 获取输入栏内容
     *
     * @return
     */
    public String getInputText() {
        // Untrimmed: leading and trailing spaces come back as typed, and an empty field returns an
        // empty string.
        return et_input.getText().toString();
    }

    /**
     * 设置提交按钮内容
     *
     * @param text
     */
    public void setSubmitButtonText(String text) {
        // An empty label is ignored and the current submit text stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tv_submit.setText(text);
    }

    /**
     * 设置取消按钮内容
     *
     * @param text
     */
    public void setCancelButtonText(String text) {
        // An empty label is ignored and the current cancel text stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tv_cancel.setText(text);
    }

    /**
     * 设置好的按钮内容
     *
     * @param text
     */
    public void setSureButtonText(String text) {
        // An empty label is ignored and the current confirm text stays.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tv_sure.setText(text);
    }

    /**
     * 设置提醒内容是否可见
     *
     * @param visible
     */
    public void setTvNoticeContentVisible(boolean visible) {
        // Hidden means GONE, so the body takes no space and the layout closes the gap.
        if (visible) {
            tv_noticeContent.setVisibility(View.VISIBLE);
        } else {
            tv_noticeContent.setVisibility(View.GONE);
        }
    }


    /**
     * 设置好的按钮是否可见
     *
     * @param visible
     */
    public void setTvSureContentVisible(boolean visible) {
        // The confirm button sits outside the bottom row, so its visibility is set independently
        // of setBottomButtonLayoutVisible.
        if (visible) {
            tv_sure.setVisibility(View.VISIBLE);
        } else {
            tv_sure.setVisibility(View.GONE);
        }
    }


    /**
     * 设置输入栏布局是否可见
     *
     * @param visible
     */
    public void setLinearLayoutInputVisible(boolean visible) {
        // Shows or hides the input field and its description together as one block.
        if (visible) {
            llty_input.setVisibility(View.VISIBLE);
        } else {
            llty_input.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部按钮布局是否可见
     *
     * @param visible
     */
    public void setBottomButtonLayoutVisible(boolean visible) {
        // Hides or shows cancel and submit together; each button inside the row keeps its own
        // visibility.
        if (visible) {
            llty_bottomButton.setVisibility(View.VISIBLE);
        } else {
            llty_bottomButton.setVisibility(View.GONE);
        }
    }

    /**
     * 设置提交点击事件
     *
     * @param onClickListener
     */
    public void setSubmitListener(View.OnClickListener onClickListener) {
        // Until this is set, tapping submit does nothing, and the listener is responsible for
        // dismissing.
        this.tv_submit.setOnClickListener(onClickListener);
    }

    /**
     * 设置取消点击事件
     *
     * @param onClickListener
     */
    public void setCancelListener(View.OnClickListener onClickListener) {
        // Replaces the default dismiss handler installed in initView.
        this.tv_cancel.setOnClickListener(onClickListener);
    }

    /**
     * Opposite sense from the other visibility setters: true hides the cancel button and false
     * shows it.
     */
    public void setCancelButtonGone(boolean isGone) {
        if (isGone) {
            this.tv_cancel.setVisibility(View.GONE);
        } else {
            this.tv_cancel.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 设置好的点击事件
     *
     * @param onClickListener
     */
    public void setSureListener(View.OnClickListener onClickListener) {
        // No default handler: tapping confirm does nothing until this is set, and it does not
        // dismiss on its own.
        this.tv_sure.setOnClickListener(onClickListener);
    }


}
