/*
 * Shows a list of PayTypeBean entries in a popup over a dimmed host Activity and reports the
 * position of the tapped row. The constructor stores the list and runs initView, which inflates
 * the layout and applies the popup settings, before initAdapter, which needs the RecyclerView
 * found there. Row styling depends on position, not on the bean's content. No view here calls
 * dismiss and taps don't close the popup; when it closes, the dismiss listener restores full
 * opacity.
 */
package com.ralbedor.healthserviceresident.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.PayTypeBean;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayTypeWindow extends PopupWindow {
    private Activity mContext;
    private View mMainView;
    private RecyclerView mRecyclerView;

    /**
     * Replaced by the constructor argument, which the adapter binds from.
     */
    private List<PayTypeBean> listType = new ArrayList<>();

    private CommonAdapter adapter;
    /**
     * Optional and read at tap time, so setting it after construction still works; taps are
     * ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public ChoosePayTypeWindow(Activity context, List<PayTypeBean> listType) {
        super(context);
        this.mContext = context;
        this.listType = listType;
        initView();
        initAdapter();
    }

    private void initView() {
        LayoutInflater minflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMainView = minflater.inflate(R.layout.popupwindow_choose_paytype, null);
        // Unlike the card chooser, no cancel button or close area is wired here, so closing comes
        // from a dismiss() call by the caller or from the popup's own focus handling.
        mRecyclerView = (RecyclerView) mMainView.findViewById(R.id.recyclerview);
        //设置视图
        setContentView(mMainView);
        //设置PopupWindow的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置PopupWindow的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置PopupWindow可点击
        setFocusable(true);
        //设置PopupWindow的背景色
        setBackgroundDrawable(new ColorDrawable(0));
        //设置背景透明度
        backgroundAlpha(0.5f);
        //消失的监听事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,OrientationHelper.VERTICAL));
        // Every row gets the bean's type and info text; the icon and colours below are chosen by
        // position alone.
        adapter = new CommonAdapter<PayTypeBean>(mContext, R.layout.listitem_choose_paytype, listType) {
            @Override
            protected void convert(ViewHolder holder, PayTypeBean typeBean, int position) {
                holder.setText(R.id.tv_pay_type, typeBean.getType());
                holder.setText(R.id.tv_pay_info, typeBean.getInfo());
                // With two beans, the first row gets the shebao icon, black type text and gray
                // info text, and the second gets the visa icon, both texts gray and iv_right
                // hidden. A third or later row gets no icon, colour or visibility change here.
                if (position == 0) {
                    holder.setImageResource(R.id.iv_icon, R.drawable.shebao);
                    holder.setTextColor(R.id.tv_pay_type, mContext.getResources().getColor(R.color.black));
                    holder.setTextColor(R.id.tv_pay_info, mContext.getResources().getColor(R.color.gray_item));
                } else if(position == 1){
                    holder.setImageResource(R.id.iv_icon, R.drawable.visa);
                    holder.setTextColor(R.id.tv_pay_type, mContext.getResources().getColor(R.color.gray_item));
                    holder.setTextColor(R.id.tv_pay_info, mContext.getResources().getColor(R.color.gray_item));
                    holder.setVisible(R.id.iv_right,false);
                }
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are left unconsumed.
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Uses an exact comparison with 1f: 1f clears FLAG_DIM_BEHIND for full opacity, while the 0.5f
     * from initView sets the flag and half alpha; both reach the Activity window through
     * setAttributes.
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha == 1f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    /**
     * Receives the adapter position of the tapped row, counted from 0.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
