/*
 * Shows a popup grid of bookable time slots for one day, with a date title and a close icon. The
 * constructor inflates the view, sets the title, then builds a four-column grid adapter over the
 * caller's list. Tapping a slot that has places left records its position in curPosition and
 * forwards the slot to the caller's listener, while a slot with no places only shows a toast. Like
 * the other popups, it dims the host Activity window on construction and restores it on dismiss.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ListScheduleSubBeans;

import java.util.ArrayList;
import java.util.List;

/**
 * 统筹联合健康预约选择就诊时间段
 */
public class TimeIntervalNewWindow extends PopupWindow {

    private Activity mContext;
    private View mMainView; // 自定义view定义
    private RecyclerView recyclerviewTime;
    /**
     * The adapter and the click handler both index into this same list, so positions reported to
     * the caller match its order.
     */
    private List<ListScheduleSubBeans> listTime = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private TextView tv_time_tip;
    private ImageView imageViewClose;
    /**
     * Position of the last accepted slot. It stays -1 until a slot with places left is tapped
     * while a listener is attached.
     */
    private int curPosition = -1; //当前选择的时间段，初始值为-1

    /**
     * 构造函数
     *
     */
    public TimeIntervalNewWindow(Activity mContext, List<ListScheduleSubBeans> listTime, String titileDate) {
        super(mContext);
        this.mContext = mContext;
        this.listTime = listTime;
        // initView must come first because it assigns tv_time_tip and recyclerviewTime, which the
        // next two steps use.
        initView();
        tv_time_tip.setText(titileDate);
        initSubAdapter();
    }

    private void initView() {

        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup takes the full width and wraps its content height.
        mMainView = mInflater.inflate(R.layout.popupwindow_time_interva_newl, null);
        this.tv_time_tip = mMainView.findViewById(R.id.tv_appoint_date);
        this.imageViewClose = mMainView.findViewById(R.id.iv_close);
        this.recyclerviewTime = mMainView.findViewById(R.id.recyclerview);

        // 设置SelectPicPopupWindow的View
        this.setContentView(mMainView);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // 背景透明
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置灰色
        backgroundAlpha(0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Closing goes through dismiss, so the dismiss listener above restores the window alpha.
        imageViewClose.setOnClickListener(v -> dismiss());
    }

    /**
     * 填充当天可预约的时间段
     */
    private void initSubAdapter() {
        // Nested scrolling is turned off so the grid does not compete with any outer scrolling
        // container.
        recyclerviewTime.setHasFixedSize(true);
        // 关闭嵌套滚动
        recyclerviewTime.setNestedScrollingEnabled(false);
        // Four slots per row, and the grid itself never scrolls vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4) {
            // 禁止纵向滚动
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
        };

        recyclerviewTime.setLayoutManager(layoutManager);
        // The adapter is given listTime directly, so its items match the list used by the click
        // handler.
        CommonAdapter commonAdapter = new CommonAdapter<ListScheduleSubBeans>(mContext, R.layout.listitem_tc_time, listTime) {
            @Override
            protected void convert(ViewHolder holder, ListScheduleSubBeans data, int position) {

                // Highlights only the row whose position equals curPosition at bind time; every
                // other row gets the gray style and dark text.
                if (position == curPosition){
                    holder.setBackgroundRes(R.id.ll_tc_time, R.drawable.rect_solid_green_corner_5dp_1);
                    holder.setTextColorRes(R.id.tv_time, R.color.white);
                    holder.setTextColorRes(R.id.tv_num, R.color.white);
                }else {
                    holder.setBackgroundRes(R.id.ll_tc_time, R.drawable.rect_solid_gray_corner_empty_5dp);
                    holder.setTextColorRes(R.id.tv_time, R.color.black_4a4a4a);
                    holder.setTextColorRes(R.id.tv_num, R.color.black_4a4a4a);
                }

                // Shows the start and end times, each passed through DateUtil.stringToStringHHmm,
                // joined by "~".
                holder.setText(R.id.tv_time,
                        DateUtil.stringToStringHHmm(data.getStartTime()) + "~"
                                + DateUtil.stringToStringHHmm(data.getEndTime()));
                // Shows the remaining count after the "剩余：" label.
                holder.setText(R.id.tv_num, "剩余：" + data.getLeftCnt());
            }
        };
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                ListScheduleSubBeans item = listTime.get(position);
                // A slot with zero places left is rejected with a toast, and curPosition does not
                // change.
                if (item.getLeftCnt() == 0) {
                    ToastUtil.showLongToast("当前时段没有号源，请选择其他时段");
                } else {
                    // curPosition is updated only when a listener is attached, so without one,
                    // taps do not change the recorded selection.
                    if(onItemClickListener != null){
                        curPosition = position;
                        onItemClickListener.onItemClick(item);
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        recyclerviewTime.setAdapter(commonAdapter);
    }

    /**
     * 设置屏幕透明度
     *
     * @param f 值0~1之间
     */
    public void backgroundAlpha(float f) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = f;
        if (f == 1) {
            mContext.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns -1 until a slot has been accepted.
     */
    public int getCurrentItem(){
        return curPosition;
    }

    //自定义item接口
    public interface OnItemClickListener {
        /**
         * Receives the tapped slot, which is never one with zero places left.
         */
        void onItemClick(ListScheduleSubBeans item);
    }
}
