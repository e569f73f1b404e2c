/*
 * Shows a popup for entering a phone number and a verification code, and dims the host activity
 * from construction until dismissal. bindViews routes the get-code, cancel and submit buttons to
 * onClick, which reads both fields, trimmed, on every tap. Get-code checks the number with
 * Validator.isMobile, starts a MyCountTimer on the button and asks CommonRequestUtil for a code.
 * Submit requires a valid number and a non-empty code, dismisses, then hands both texts to the
 * WindowInterface set by the caller. setInputType and setInputEditTextLength take -1 to leave a
 * field unchanged.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.CommonRequestUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.utils.Validator;
import com.ralbedor.healthserviceresident.widget.ClearEditText;
import com.ralbedor.healthserviceresident.widget.MyCountTimer;

public class PhoneAndVerificationWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Host activity: the inflater source and the window whose alpha and dim flag backgroundAlpha
     * changes.
     */
    private Activity mContext;
    private View mMainView;
    /**
     * Receives the submitted values. It is null until setWindowInterface is called, and while null
     * a valid submit just closes the popup.
     */
    private WindowInterface windowInterface;

    /**
     * 标题
     */
    private TextView mTv_title;

    /**
     * 手机号布局
     */
    private LinearLayout mLlty_input;

    /**
     * 手机号说明
     */
    private TextView mTv_desc;

    /**
     * 手机号输入框
     */
    private ClearEditText mEt_input;
    /**
     * 预约信息
     */
    private TextView mTv_info;

    /**
     * 验证码布局
     */
    private LinearLayout mLlty_input2;

    /**
     * 验证码说明
     */
    private TextView mTv_desc2;

    /**
     * 验证码输入框
     */
    private ClearEditText mEt_input2;

    /**
     * 获取验证码
     */
    private Button mBtn_getvc;

    private RelativeLayout mId_relative;

    /**
     * 取消按钮
     */
    private Button mBtn_cancel;

    /**
     * 提交按钮
     */
    private Button mBtn_submit;


    /**
     * Overwritten from the two fields, trimmed, at the start of every click; these values drive
     * the validation checks.
     */
    private String mobile = null;
    private String captcha = null;

    /**
     * 构造方法
     *
     * @param context ：管理activity
     */
    public PhoneAndVerificationWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }


    private void initView() {
        LayoutInflater mLIF = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mMainView = mLIF.inflate(R.layout.pv_window, null);
        // 绑定窗口上的控件
        bindViews();
        // bindViews has already filled every view field, so the listeners set there are active as
        // soon as the popup is shown.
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
        //设置背景色
        backgroundAlpha(0.5f);
        //防止虚拟软键盘被弹出菜单遮住
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // Each call replaces the previous mode, so ADJUST_RESIZE applies and keeps the inputs
        // above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置popwindow消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the activity after any dismissal, including cancel and a successful
                // submit.
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * 绑定窗口上的控件
     */
    private void bindViews() {
        mTv_title = (TextView) mMainView.findViewById(R.id.tv_title);
        mLlty_input = (LinearLayout) mMainView.findViewById(R.id.llty_input);
        mTv_desc = (TextView) mMainView.findViewById(R.id.tv_desc);
        mEt_input = (ClearEditText) mMainView.findViewById(R.id.et_input);
        mTv_info = (TextView) mMainView.findViewById(R.id.tv_appointmentInfo);
        mLlty_input2 = (LinearLayout) mMainView.findViewById(R.id.llty_input2);
        mTv_desc2 = (TextView) mMainView.findViewById(R.id.tv_desc2);
        mEt_input2 = (ClearEditText) mMainView.findViewById(R.id.et_input2);
        mBtn_getvc = (Button) mMainView.findViewById(R.id.btn_getvc);
        mId_relative = (RelativeLayout) mMainView.findViewById(R.id.id_relative);
        mBtn_cancel = (Button) mMainView.findViewById(R.id.btn_cancel);
        mBtn_submit = (Button) mMainView.findViewById(R.id.btn_submit);
        mBtn_getvc.setOnClickListener(this);
        mBtn_cancel.setOnClickListener(this);
        // All three buttons route to onClick, which tells them apart by view id.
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
        // Only an exact 1 clears FLAG_DIM_BEHIND; any other value, such as 0.5 from initView, adds
        // it.
        if (bgAlpha == 1) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * 设置输入栏输入类型，传入-1，则不设置
     *
     * @param inputType
     * @param inputType2
     */
    public void setInputType(int inputType, int inputType2) {
        // -1 skips a field. Any other value replaces that field's input type; for example,
        // setInputType(InputType.TYPE_CLASS_PHONE, -1) changes only the phone field.
        if (inputType != -1) {
            mEt_input.setInputType(inputType);
        }
        if (inputType2 != -1) {
            mEt_input2.setInputType(inputType2);
        }

    }

    /**
     * 设置输入框限制长度，传入-1，则不设置
     *
     * @param length
     * @param length2
     */
    public void setInputEditTextLength(int length, int length2) {
        if (length != -1) {
            // Replaces all existing filters on the field with a single length cap;
            // setInputEditTextLength(11, 6) limits the phone field to 11 characters and the code
            // field to 6.
            mEt_input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
        if (length2 != -1) {
            mEt_input2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length2)});
        }

    }


    public void setTitle(String title) {
        // An empty title is ignored and the current text stays.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTv_title.setText(title);
    }

    public void setTv_desc(String desc) {
        // An empty description is ignored and the current text stays.
        if (TextUtils.isEmpty(desc)) {
            return;
        }
        mTv_desc.setText(desc);
    }


    @Override
    public void onClick(View view) {
        // Read for every button, cancel included; trimming means whitespace-only input fails both
        // checks below.
        mobile = mEt_input.getText().toString().trim();
        captcha = mEt_input2.getText().toString().trim();
        switch (view.getId()) {

            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_getvc:
                if (Validator.isMobile(mobile)) {
                    // The countdown and the code request start only after the number validates;
                    // the -1 arguments go to MyCountTimer as given.
                    new MyCountTimer(mBtn_getvc, -1, -1).start();
                    CommonRequestUtil.RequestCaptchaForLoginOrRegister(mobile);
                } else {
                    ToastUtil.showShortToast("请正确填写手机号");
                }
                break;

            case R.id.btn_submit:
                if (Validator.isMobile(mobile)) {
                    if (!TextUtils.isEmpty(captcha)) {
                        // Dismisses first, then reports, so the popup is already closing when
                        // submitResult runs.
                        this.dismiss();
                        if (windowInterface != null) {
                            // Passes the raw, untrimmed texts with the code first and the phone
                            // second; validation above used the trimmed copies, so " 123456 " is
                            // reported with its spaces.
                            windowInterface.submitResult(mEt_input2.getText().toString(), mEt_input.getText().toString());
                        }
                    } else {
                        ToastUtil.showShortToast("请正确填写验证码");
                    }
                } else {
                    ToastUtil.showShortToast("请正确填写手机号");
                }

                break;
        }
    }

    public interface WindowInterface {
        /**
         * Called once for each submit that passes both checks, with the code text as the first
         * argument and the phone text as the second.
         */
        void submitResult(String code, String phone);
    }

    public void setWindowInterface(WindowInterface windowInterface) {
        // Replaces any earlier callback; passing null stops reporting.
        this.windowInterface = windowInterface;
    }
}
