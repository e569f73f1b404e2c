/*
 * Shows a full-width popup with two tappable text items and dims the host activity from
 * construction until dismissal. The caller configures it after construction: setItemText and
 * setItemVisible change the two items, and setFirstClickListener and setSecondClickListener attach
 * the actions. Neither item has a click handler until those setters are called. The class does not
 * dismiss on a tap, so a listener that should close the popup must call dismiss itself.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;

/**
 * @name ItemChooseWindow
 * @des 选择弹窗
 */
public class ItemChooseWindow extends PopupWindow {

    /**
     * Host activity: the inflater source and the window whose alpha and dim flag backgroundAlpha
     * changes.
     */
    private Activity mContext;
    private View mMainView;

    /**
     * 设置已读
     */
    private TextView tv_set_read;

    /**
     * 删除
     */
    private TextView tv_delete;


    /**
     * 构造方法
     *
     * @param context ：管理activity
     */
    public ItemChooseWindow(Activity context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater mLIF = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);
        mMainView = mLIF.inflate(R.layout.popwindow_item_choose, null);
        tv_set_read = mMainView.findViewById(R.id.tv_set_read);
        tv_delete = mMainView.findViewById(R.id.tv_delete);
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
        //设置popwindow消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full alpha and clears the dim flag whenever the popup closes.
                backgroundAlpha(1f);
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
     * 设置显示内容
     *
     * @param tv_set_read ：设置已读
     * @param tv_delete   ：删除
     */
    public void setItemText(String tv_set_read, String tv_delete) {
        // No empty check: whatever is passed replaces the current text of each item.
        this.tv_set_read.setText(tv_set_read);
        this.tv_delete.setText(tv_delete);
    }


    /**
     * 设置是否可见
     *
     * @param tv_set_read ：设置已读
     * @param tv_delete   ：删除
     */
    public void setItemVisible(boolean tv_set_read, boolean tv_delete) {
        this.tv_set_read.setVisibility(tv_set_read ? View.VISIBLE : View.GONE);
        // Same mapping as the line above, written the other way round: true shows the item and
        // false removes it from the layout as GONE.
        this.tv_delete.setVisibility(!tv_delete ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置第一个item
     *
     * @param onClickListener
     */
    public void setFirstClickListener(View.OnClickListener onClickListener) {
        // Replaces any listener set earlier on the first item; the popup stays open unless the
        // listener dismisses it.
        this.tv_set_read.setOnClickListener(onClickListener);
    }

    /**
     * 设置第二个item
     *
     * @param onClickListener
     */
    public void setSecondClickListener(View.OnClickListener onClickListener) {
        // Replaces any earlier listener on the second item; dismissal is also left to the listener
        // here.
        this.tv_delete.setOnClickListener(onClickListener);
    }

}
