/*
 * Lets the user pick one card string from a list shown in a popup over a dimmed host Activity. The
 * constructor stores the list and then runs initView, which inflates the layout and wires up
 * dismissal, before initAdapter, which attaches the RecyclerView adapter. That order is required
 * because initAdapter uses the RecyclerView found in initView. A row tap passes the string at that
 * position to the optional OnItemClickListener without closing the popup. tv_cancel and the view
 * with id view both close it, and the dismiss listener then restores full opacity.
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
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.widget.recycleviewitemdivider.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ChooseCardWindow extends PopupWindow {
    private Activity mContext;
    private View mMainView;

    private RecyclerView mRecyclerView;
    /**
     * The empty list is replaced by the constructor argument; both row binding and the click
     * lookup read the list that was passed in.
     */
    private List<String> listCard = new ArrayList<>();
    private TextView tv_cancel;
    private CommonAdapter adapter;

    /**
     * Optional; while it is null, row taps do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public ChooseCardWindow(Activity context, List<String> listCard) {
        super(context);
        this.mContext = context;
        this.listCard = listCard;
        initView();
        initAdapter();
    }

    private void initView() {
        LayoutInflater minflater = (LayoutInflater)
                mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMainView = minflater.inflate(R.layout.popupwindow_choose_card, null);
        tv_cancel = (TextView) mMainView.findViewById(R.id.tv_cancel);
        mRecyclerView = (RecyclerView) mMainView.findViewById(R.id.recyclerview);
        // A second close target besides tv_cancel; tapping it only dismisses the popup.
        mMainView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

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

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initAdapter() {
        // A vertical LinearLayoutManager with a RecycleViewDivider between rows; the RecyclerView
        // lays out no rows until it has a layout manager.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(mContext,OrientationHelper.VERTICAL));
        // Each row shows its card string unchanged in tv_card; the position plays no part in
        // binding.
        adapter = new CommonAdapter<String>(mContext, R.layout.listitem_choose_card, listCard) {
            @Override
            protected void convert(ViewHolder holder, String card, final int position) {
                holder.setText(R.id.tv_card, card);
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes listCard directly, e.g. a tap on the third row passes
                // listCard.get(2); the popup stays open.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(listCard.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * 0.5f sets FLAG_DIM_BEHIND on the Activity window and exactly 1f clears it; the alpha and the
     * flag take effect together through setAttributes.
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

    /**
     * The field is read at tap time rather than captured when the adapter is built, so it can be
     * set after construction; a later call replaces the earlier listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String card);
    }
}
