/*
 * Small working replacement (stubs/) for the wheel-picker library: told when the current item
 * changes.
 */
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
