/*
 * Small working replacement (stubs/) for the wheel-picker library: a row that shows whether it is the current one.
 */
package kankan.wheel.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class WheelTextView extends TextView {
    private int defaultColor;
    private int currentColor;

    public WheelTextView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 未另行设置时，非当前行用文字的默认颜色
        defaultColor = getCurrentTextColor();
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
        setTextColor(defaultColor);
    }

    public void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
    }

    void setCurrent(boolean current) {
        setTextColor(current ? currentColor : defaultColor);
    }
}
