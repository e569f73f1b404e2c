/*
 * Overrides toggle so a click flips the checked state both ways. A stock radio button's toggle
 * only ever checks itself, so without this override the button could not be unticked.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

/**
 * 单选按钮：点击已选中的按钮时取消选中（用作“同意”勾选）
 */
public class CustomRadioButton extends AppCompatRadioButton {

    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }
}
