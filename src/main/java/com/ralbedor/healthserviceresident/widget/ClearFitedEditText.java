/*
 * An EditText that shows its right compound drawable as a clear button only while it has focus and
 * holds text. An ACTION_UP inside that drawable's horizontal span clears the text. It listens to
 * its own focus and text changes to toggle the icon. It also waits for one global layout pass to
 * shrink an over-tall left drawable to the view's height once that height is known. An optional
 * click listener is notified after each clear, and a static helper builds a shake animation.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

public class ClearFitedEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Right drawable captured at init; it must be kept here because setClearIconVisible removes it
     * from the view while hidden.
     */
    private Drawable mClearDrawable;

    /**
     * Last focus state; onTextChanged checks it so text changes without focus don't show the icon.
     */
    private boolean hasFoucs;

    public ClearFitedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ClearFitedEditText(Context context) {
        this(context, null);
    }

    public ClearFitedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void init() {
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Index 2 is the right drawable (order: left, top, right, bottom). Without one, focus and
        // text listeners are never added, but the layout listener above is still registered.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            return;
        }
        // setCompoundDrawables uses the drawable's own bounds, so they must be set first.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                mClearDrawable.getIntrinsicHeight());
        // Hidden until the field has focus and contains text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);

    }

    // 处理删除事件
    private OnClickListener clearListener = null;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // While the icon is hidden the right slot is null, so touches there do not clear.
            if (getCompoundDrawables()[2] != null) {

                // Checks x only. Example: width 400, paddingRight 10, a 40 px drawable and no
                // drawable padding give totalPaddingRight 50, so x must fall between 350 and 390.
                boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                        && (event.getX() < ((getWidth() - getPaddingRight())));

                if (touchable) {
                    this.setText("");
                    if (clearListener != null){
                        clearListener.onClick(this);
                    }
                }
            }
        }
        // Passed to super even after a clear, so normal cursor and focus handling still happen.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFoucs = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? mClearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (hasFoucs) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public void setShakeAnimation(){
        // setAnimation only attaches the animation; it plays with the view's next drawing rather
        // than starting at once.
        this.setAnimation(shakeAnimation(5));
    }

    public static Animation shakeAnimation(int counts){
        // Shifts up to 10 px to each side along x. CycleInterpolator repeats the swing counts
        // times over 1000 ms, so 5 counts give 200 ms per cycle.
        Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000);
        return translateAnimation;
    }

    /**
     * Scales the drawable to the view height while keeping its aspect ratio, but only when it is
     * taller. Example: height 60 and an intrinsic size of 120x90 give a width of 60/90*120 + 0.5 =
     * 80.5, which truncates to 80.
     */
    private void processFitedDrawable(){
        Drawable drawable = getCompoundDrawables()[0];
        if (null != drawable) {
            int height = getHeight();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > height) {
                int newMeasuredWidth = (int) ((height * 1.0 / intrinsicHeight
                        * drawable.getIntrinsicWidth()) + 0.5);
                drawable.setBounds(0, 0, newMeasuredWidth, height);
                // This call leaves the top, right and bottom slots empty.
                setCompoundDrawables(drawable, null, null, null);
            }
        }

        drawable = getCompoundDrawables()[3];
        if (null != drawable) {
            int height = getHeight();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            if (intrinsicHeight > height) {
                int newMeasuredWidth = (int) (height * 1.0 / intrinsicHeight
                        * drawable.getIntrinsicWidth() + 0.5);
                drawable.setBounds(0, 0, newMeasuredWidth, height);
                setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    @Override
    public void onGlobalLayout() {

        // Removed before anything else so the scaling runs only on the first layout, once
        // getHeight is known.
        getViewTreeObserver().removeGlobalOnLayoutListener(this);
        processFitedDrawable();
    }

    public OnClickListener getClearListener() {
        return clearListener;
    }

    public void setClearListener(OnClickListener clearListener) {
        this.clearListener = clearListener;
    }

}
