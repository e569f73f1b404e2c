/*
 * Shows a popup for choosing a time period on an appointment day, with a tip line that shows
 * today's date and the chosen date. The constructor stores the list and the starting selection,
 * builds the window, fills the tip, then binds a three-column grid. A tap is accepted only if the
 * period's status is 1 and it has places left; an accepted tap updates curPosition and notifies
 * the caller's listener. Like the other popups, it dims the host Activity window on construction
 * and restores it on dismiss.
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
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.TimeLHJKPeriod;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.MarginDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 日期时间 选择
 *
 */
public class TimeIntervalWindow extends PopupWindow {

    private Activity mContext;
    private View mMainView; // 自定义view定义
    private RecyclerView mRecyclerView;
    /**
     * Shared by the adapter and the click handler, so reported positions index into this list.
     */
    private List<TimeLHJKPeriod> listTime = new ArrayList<>();
    private CommonAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private TextView tv_time_tip;

    /**
     * Highlighted position supplied by the caller; -1 means nothing is highlighted.
     */
    private int curPosition;

    /**
     * 构造函数
     */
    public TimeIntervalWindow(Activity mContext, List<TimeLHJKPeriod> listTime,
                              int curPosition, String todayTip) {
        super(mContext);
        this.mContext = mContext;
        this.listTime = listTime;
        this.curPosition = curPosition;
        // initView assigns tv_time_tip and mRecyclerView, so it must run before the tip text and
        // the adapter are set.
        initView();
        // An offset of 0 days gives today's date in yyyy-MM-dd. The caller's todayTip is appended
        // after the second label.
        String tipString = "*" + "今天是" + DateUtil.getDateWeekAfterNowDateAddDays(0, "yyyy-MM-dd")
                + "，您预约的日期是" + todayTip;
        tv_time_tip.setText(tipString);
        initAdapter();
    }

    private void initView() {

        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Unlike the newer slot window, there is no close icon, so this popup closes only through
        // dismiss, for example by touching outside it.
        mMainView = mInflater.inflate(R.layout.popupwindow_time_interval, null);
        this.tv_time_tip = mMainView.findViewById(R.id.tv_time_tip);
        mRecyclerView = mMainView.findViewById(R.id.recyclerview);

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
    }

    private void initAdapter() {
        // Three periods per row. MarginDecoration adds spacing between the cells.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        adapter = new CommonAdapter<TimeLHJKPeriod>(mContext, R.layout.listitem_time_interval, listTime) {
            @Override
            protected void convert(ViewHolder holder, TimeLHJKPeriod data, int position) {

                // Keeps only the text after the first space, so "d 09:30" becomes "09:30"; a value
                // with no space is shown unchanged.
                String startTimeString = data.getStartTime();
                if (data.getStartTime().contains(" ")) {
                    startTimeString = data.getStartTime().substring(data.getStartTime().indexOf(" ") + 1);
                }
                holder.setText(R.id.tv_time, startTimeString);

                // The -1 check makes sure the "no selection" state never highlights a row.
                if (curPosition != -1 && curPosition == position) {
                    holder.setBackgroundRes(R.id.llty_item, R.drawable.rect_green2);
                    holder.setTextColorRes(R.id.tv_time, R.color.lightgreen);
                } else {
                    holder.setBackgroundRes(R.id.llty_item, R.drawable.rect_gray);
                    holder.setTextColorRes(R.id.tv_time, R.color.color_gray_979797);
                }

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                TimeLHJKPeriod item = listTime.get(position);
                // Status is checked before the remaining count, so a stopped period with no places
                // shows the stopped message.
                if (!(item.getStatus() == 1)) {
                    ToastUtil.showLongToast("当前时段已停诊，请选择其他时段");
                } else if (item.getLeftCnt() == 0) {
                    ToastUtil.showLongToast("当前时段没有号源，请选择其他时段");
                } else {
                    // The selection is recorded only when a listener is attached; otherwise a
                    // valid tap changes nothing.
                    if(onItemClickListener != null){
                        curPosition = position;
                        onItemClickListener.onItemClick(item);
                    }
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // The decoration is added once here; initAdapter runs only from the constructor, so
        // margins are not stacked.
        mRecyclerView.addItemDecoration(new MarginDecoration(mContext, R.dimen.item_margin));
        mRecyclerView.setAdapter(adapter);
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
     * Returns the position passed to the constructor until a valid tap replaces it.
     */
    public int getCurrentItem(){
        return curPosition;
    }

    //自定义item接口
    public interface OnItemClickListener {
        /**
         * Receives a period whose status is 1 and whose remaining count is not zero.
         */
        void onItemClick(TimeLHJKPeriod item);
    }
}
