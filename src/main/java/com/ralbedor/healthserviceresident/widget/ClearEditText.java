/*
 * Adds no behaviour: both constructors and the setClearIconVisible override forward straight to
 * ClearFitedEditText, so any change belongs there.
 */
package com.ralbedor.healthserviceresident.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 带清除按钮的输入框（同 ClearFitedEditText）
 */
public class ClearEditText extends ClearFitedEditText {

    public ClearEditText(Context context) {
        super(context);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setClearIconVisible(boolean visible) {
        super.setClearIconVisible(visible);
    }
}
