/*
 * Adds nothing to RecycleViewDivider; the constructor passes every argument straight through.
 */
package com.ralbedor.healthserviceresident.widget.decoration;

import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

/**
 * 列表分割线（方向、高度、颜色）
 */
public class DividerItemDecoration extends RecycleViewDivider {

    public DividerItemDecoration(int orientation, int dividerHeight, int dividerColor) {
        super(orientation, dividerHeight, dividerColor);
    }
}
