/*
 * Builds a full-width PopupWindow styled as a dialog from one inflated layout. It holds a title,
 * either a name/phone input block or a plain tip text, and either a cancel/submit button row or a
 * block with an agree checkbox and a single acknowledge button. The constructor inflates and binds
 * every view and dims the host activity at once; dismissing the window restores full brightness.
 * Callers pick a content mode and a button mode with the setters, attach click listeners and show
 * the window themselves, and the last content or button setter called decides which views stay
 * visible. Input values and the checkbox state are read back through getters.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.ClearEditText;

/**
 * 自定义弹窗（popupWindow模仿dialog）
 */
public class DialogWindow extends PopupWindow {

    /**
     * The host activity; its window is the one dimmed and restored by backgroundAlpha.
     */
    private Activity mContext;
    private View mMainView;
    private TextView tv_title;
    private LinearLayout linearLayout;
    private Button btn_know;
    private LinearLayout llty_editText, llty_name, llty_phone ;
    private ClearEditText et_name, et_phone;
    private TextView tv_nameDesc, tv_phoneDesc;
    private TextView tv_tipContent;
    private Button btn_cancel, btn_submit;
    private LinearLayout llty_checkBox;
    private CheckBox cb_agree;
    private RelativeLayout rlty_cancelSubmitBtn;

    /**
     * Takes an Activity rather than a plain Context because backgroundAlpha changes the activity's
     * own window attributes.
     */
    public DialogWindow(Activity context) {
        super(context);
        this.mContext = context;
        initView();
    }

    /**
     * Binds all child views once; every setter below dereferences these fields, so the layout must
     * contain each looked-up id.
     */
    private void initView(){
        //获取LayoutInflater服务
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取view对象
        mMainView = inflater.inflate(R.layout.popwindow_dialog, null);
        //文字弹窗
        tv_title = (TextView) mMainView. findViewById(R.id.tv_title);
        // The input block wraps both the name and phone rows; it and tv_tipContent are shown
        // alternately by the content setters.
        llty_editText = mMainView.findViewById(R.id.llty_input);
        llty_name = mMainView.findViewById(R.id.llty_name);
        llty_phone = mMainView.findViewById(R.id.llty_phone);
        tv_nameDesc = mMainView.findViewById(R.id.tv_nameDesc);
        et_name = mMainView.findViewById(R.id.et_name);
        tv_phoneDesc = mMainView.findViewById(R.id.tv_phoneDesc);
        et_phone = mMainView.findViewById(R.id.et_phone);
        tv_tipContent = mMainView. findViewById(R.id.tv_tip);

        rlty_cancelSubmitBtn = mMainView.findViewById(R.id.rlty_cancelSubmitBtn);
        btn_cancel = mMainView.findViewById(R.id.btn_cancel);
        btn_submit = mMainView.findViewById(R.id.btn_submit);

        // This block and rlty_cancelSubmitBtn are toggled against each other by
        // setShowCheckBoxContent and setShowSingleButton.
        linearLayout = mMainView.findViewById(R.id.id_linearLayoutAgree);
        llty_checkBox = mMainView.findViewById(R.id.ll_check);
        cb_agree = mMainView.findViewById(R.id.id_checkBoxAgree);
        btn_know = mMainView.findViewById(R.id.btn_know);
        //设置弹窗内容视图
        setContentView(mMainView);
        //设置弹出窗体宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //弹出框软键盘呼出，适配
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode keeps one mode value, so after these two calls the resize mode is the
        // one in effect and the window resizes when the keyboard opens.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //背景变暗
        backgroundAlpha(0.5f);
        //恢复背景变亮
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Pairs with the 0.5 dimming applied during construction: the activity stays
                // darkened from the moment this object is created until the window is dismissed.
                backgroundAlpha(1f);
            }
        });
        //点击整行切换checkbox勾选状态
        llty_checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets a tap anywhere on the row flip the checkbox, not only a tap on the box
                // itself.
                cb_agree.setChecked(cb_agree.isChecked() == true ? false : true);
            }
        });
        //取消
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default cancel behaviour; setCancelListener replaces this listener, and after
                // that the caller's listener must dismiss the window itself if it should close.
                dismiss();
            }
        });
    }

    //是否显示电话框
    public void setShowPhoneInput( boolean isShow ) {
        // Only the phone row is toggled; the name row is not changed here.
        llty_phone.setVisibility(isShow == true ? View.VISIBLE : View.GONE);
    }

    //设置checkbox的文字内容是否展示
    public void setShowCheckBoxContent(boolean isShow) {
        // true shows the agree block and hides the cancel/submit row, false does the reverse; the
        // checkbox row's own visibility is left as it is, so an earlier setShowSingleButton(true)
        // keeps it hidden.
        if (isShow) {
            linearLayout.setVisibility(View.VISIBLE);
            rlty_cancelSubmitBtn.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            rlty_cancelSubmitBtn.setVisibility(View.VISIBLE);
        }
    }

    //设置知道按钮是否展示
    public void setShowSingleButton(boolean isShow) {
        // Same toggle as setShowCheckBoxContent, but true also hides the checkbox row, so it stays
        // unseen while the block is visible; false restores both the checkbox row and the
        // cancel/submit row.
        if (isShow){
            linearLayout.setVisibility(View.VISIBLE);
            llty_checkBox.setVisibility(View.GONE);
            rlty_cancelSubmitBtn.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            llty_checkBox.setVisibility(View.VISIBLE);
            rlty_cancelSubmitBtn.setVisibility(View.VISIBLE);
        }
    }

    //设置单按钮文字内容
    public void setSingleButtonText(String text){
        btn_know.setText(text);
    }

    /**
     * 出现弹窗时背景色的变化
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha){
        // Reads the activity window's current attributes, changes alpha and writes them back with
        // setAttributes, which is what makes the change take effect.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        // Exactly 1f means restore and clears the dim-behind flag; any other value, such as the
        // 0.5 used at construction, sets it.
        if (lp.alpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    //设置输入框的类型
    public void setInputType(int nameType, int phoneType) {
        // -1 leaves that field's input type unchanged, e.g. setInputType(-1,
        // InputType.TYPE_CLASS_PHONE) changes only the phone field.
        if (nameType != -1) {
            et_name.setInputType(nameType);
        }
        if (phoneType != -1) {
            et_phone.setInputType(phoneType);
        }
    }

    //设置标题内容
    public void setTitle(String title) {
        // A null or empty title is ignored, keeping the current text.
        if (TextUtils.isEmpty(title)) return;
        tv_title.setText(title);
    }

    //设置输入框的描述
    public void setInputDescText(String name, String phone) {
        // Switches to input mode, showing the input block and hiding the tip text, even when both
        // labels are empty.
        llty_editText.setVisibility(View.VISIBLE);
        tv_tipContent.setVisibility(View.GONE);

        // Empty labels keep whatever the layout or an earlier call set.
        if (!TextUtils.isEmpty(name)) {
            tv_nameDesc.setText(name);
        }

        if (!TextUtils.isEmpty(phone)) {
            tv_phoneDesc.setText(phone);
        }
    }

    //设置输入框的hint
    public void setInputDescHintText(String name, String phone) {
        // Also switches to input mode, the same way setInputDescText does.
        llty_editText.setVisibility(View.VISIBLE);
        tv_tipContent.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(name)) {
            et_name.setHint(name);
        }

        if (!TextUtils.isEmpty(phone)) {
            et_phone.setHint(phone);
        }
    }

    //设置输入框的长度
    public void setInputEditTextLength(int nameLength, int phoneLength) {
        // setFilters replaces the field's whole filter array, so earlier filters on it are
        // dropped; e.g. (-1, 11) caps the phone at 11 characters and leaves the name field
        // untouched.
        if (nameLength != -1) {
            et_name.setFilters(new InputFilter[]{new InputFilter.LengthFilter(nameLength)});
        }

        if (phoneLength != -1) {
            et_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(phoneLength)});
        }
    }

    //设置输入框的默认文字
    public void setDefaultInputText(String name) {
        // Only the name field gets a default; empty input leaves its current text.
        if (TextUtils.isEmpty(name)) return;
        et_name.setText(name);
    }

    //获取输入框的内容
    public String getNameContent() {
        return et_name.getText().toString();
    }

    public String getPhoneContent() {
        return et_phone.getText().toString();
    }

    //设置文字输入提示
    public void setTextTip(String text) {
        // Switches to tip mode only for non-empty text; an empty call leaves the current mode, so
        // it cannot hide the input block.
        if (TextUtils.isEmpty(text)) return;
        llty_editText.setVisibility(View.GONE);
        tv_tipContent.setVisibility(View.VISIBLE);
        tv_tipContent.setText(text);
    }

    //设置提交按钮的字体内容
    public void setSubmitButtonText(String text) {
        // Empty text is ignored, keeping the current label; setCancelButtonText behaves the same
        // way.
        if (TextUtils.isEmpty(text)) return;
        btn_submit.setText(text);
    }

    //设置取消按钮的字体内容
    public void setCancelButtonText(String text) {
        if (TextUtils.isEmpty(text)) return;
        btn_cancel.setText(text);
    }

    //设置取消按钮的点击事件
    public void setCancelListener(View.OnClickListener listener) {
        // Replaces the default dismissing listener set in initView.
        btn_cancel.setOnClickListener(listener);
    }

    //设置提交按钮的点击事件
    public void setSubmitListener(View.OnClickListener listener) {
        btn_submit.setOnClickListener(listener);
    }

    //设置单按钮的点击事件
    public void setKnowListener(View.OnClickListener listener) {
        // Each button holds one listener; every call replaces the previous one.
        btn_know.setOnClickListener(listener);
    }

    public boolean isCBCheck() {
        // Reflects the checkbox state whether it was flipped on the box or through the row click
        // set up in initView.
        return cb_agree.isChecked();
    }

}
