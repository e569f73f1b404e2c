/*
 * Shows a popup list of the selected service packages, each row with its price, count and
 * reduce/increase buttons. The constructor stores the data, then builds and sizes the popup to
 * fill the screen below a parent view, then binds the rows. Each row's price is its unit price
 * times count, except personalised packages, which are summed from the child items of the matching
 * `gxhFwb` entry. A reduce or increase tap calls the registered listener and then closes the
 * popup. `backgroundAlpha` dims the host activity's window.
 */
package com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.CommonAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.MultiItemTypeAdapter;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;

import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.Formatter;
import java.util.List;
import java.util.Optional;

/**
 * 类描述	：自定义位置的弹窗
 */

public class ShoppingCarWindow extends PopupWindow {
    
    /**
     * Kept as an `Activity` rather than a `Context` because `backgroundAlpha` needs its window.
     */
    private Activity mContext;
    /**
     * The empty list set here is always replaced by the constructor argument before the adapter is
     * built.
     */
    private ArrayList<FwbxxCustomBean> fwbList = new ArrayList<>();


    /**
     * 弹窗的根布局
     */
    private View mMainView;
    /**
     * 弹窗子类项选项中的列表
     */
    private RecyclerView mRecyclerView;

    OnItemClickListener  onItemClickListener;

    /**
     * Detail data for personalised packages, matched to rows by id. When it is null or has no
     * match, that row's price stays empty.
     */
    List<GetFwbxxBean.FwbDTO>  gxhFwb;

    /**
     * Subtracted from the screen height to size the popup.
     */
    public int parentViewHeight;

    /**
     * 构造方法
     *  @param mContext       上下文
     * @param fwbList 子类项的集合
     */
    public ShoppingCarWindow(Activity mContext, ArrayList<FwbxxCustomBean> fwbList, List<GetFwbxxBean.FwbDTO>  gxhFwb, int parentViewHeight) {
        super(mContext);
        this.mContext = mContext;
        this.fwbList = fwbList;
        this.parentViewHeight = parentViewHeight;
        this.gxhFwb = gxhFwb;
        // Must run before `initAdapter`, which uses the `mRecyclerView` assigned in `initView`.
        initView();
        initAdapter();
    }

    private void initView() {
        // 加载弹窗的布局
        mMainView = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popupwindow_shoppingcar, null);
        // 子类项列表
        mRecyclerView = mMainView.findViewById(R.id.recyclerview);

        // 将布局与弹窗相关联
        setContentView(mMainView);

        // 设置弹窗宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

        // 屏幕高度
        int height = mContext.getResources().getDisplayMetrics().heightPixels;
        View emptyView = mMainView.findViewById(R.id.ll_empty);
        //设置弹窗的高
        setHeight(height - parentViewHeight);
        // 弹窗自动获取焦点
        setFocusable(true);
        // 触摸弹窗以外的区域，弹窗取消
        setOutsideTouchable(true);
        // 弹窗背景透明
        setBackgroundDrawable(new ColorDrawable(0x0000000));
        // The empty area above the list is shown so that tapping it closes the popup.
        emptyView.setVisibility(View.VISIBLE);

        // 当弹窗被取消了做什么。
        setOnDismissListener(() -> {
        });

        // 当触摸到弹窗上半部分非子类项的位置时弹窗被取消。
        emptyView.setOnClickListener(view -> {
            dismiss();
        });

    }

    private void initAdapter() {
        // 子类项里的选项布置垂直线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // adapter中写的布局是listitem_shoppingcar.xml
        CommonAdapter<FwbxxCustomBean> adapter = new CommonAdapter<FwbxxCustomBean>(mContext,R.layout.listitem_shoppingcar,fwbList) {
            @Override
            protected void convert(ViewHolder holder, FwbxxCustomBean fwbxxCustomBean, int position) {
                holder.setText(R.id.tv_title,fwbxxCustomBean.getMc());
                holder.setText(R.id.tv_time,"");

                String price = "";
                // Only rows with this exact package name take the per-child pricing; all others
                // use unit price times count.
                if(fwbxxCustomBean.getPackageName().equals("个性化套餐")){
                    if(gxhFwb != null){
                        // Uses the first `gxhFwb` entry whose id equals the row's id; later
                        // duplicates are ignored.
                        Optional<GetFwbxxBean.FwbDTO> first = gxhFwb.stream().filter(it -> it.getId().equals(fwbxxCustomBean.getId())).findFirst();
                        if(first.isPresent()){
                            // Sums count times price over the child items. For example, 2 × "15.5"
                            // plus 1 × "10" gives 41.0. A `getJg()` value that
                            // `Double.parseDouble` cannot parse throws `NumberFormatException`.
                            DoubleSummaryStatistics doubleSummaryStatistics = first.get().getChildfwx().stream().mapToDouble(it -> it.getSelectItemNum() * Double.parseDouble(it.getJg())).summaryStatistics();
                            price = new Formatter().format("%.2f", doubleSummaryStatistics.getSum()).toString();
                        }
                    }
                }else {
                    // For example, a unit price of 99.0 and a count of 3 give "297.00".
                    price = new Formatter().format("%.2f", (fwbxxCustomBean.getJgDouble() * fwbxxCustomBean.getSelectItemNum())).toString();
                }

                // When no price was found, only the currency sign is shown.
                holder.setText(R.id.tv_price,"\u00a5"+price);
                holder.setText(R.id.tv_num,""+fwbxxCustomBean.getSelectItemNum());

                ImageView iv_reduce = holder.getView(R.id.iv_reduce);
                ImageView iv_increase = holder.getView(R.id.iv_increase);
                // `INVISIBLE` rather than `GONE` keeps the button's space, so the row layout
                // doesn't shift when the count reaches zero.
                if(fwbxxCustomBean.getSelectItemNum() > 0){
                    iv_reduce.setVisibility(View.VISIBLE);
                }else {
                    iv_reduce.setVisibility(View.INVISIBLE);
                }

                iv_reduce.setOnClickListener(view -> {
                    if(onItemClickListener != null){
                        onItemClickListener.onReduceClick(fwbxxCustomBean);
                    }
                    // The popup closes after each change instead of redrawing the row.
                    dismiss();
                });

                iv_increase.setOnClickListener(view -> {
                    if(onItemClickListener  != null){
                        onItemClickListener.onIncreaseClick(fwbxxCustomBean);
                    }
                    dismiss();
                });
            }
        };

        // Row taps do nothing; the long-click handler returns false, so the event is not consumed.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Receives the tapped row's bean. The popup is dismissed right after either call.
     */
    public interface OnItemClickListener{
        // 删除dto某个子类
        void onReduceClick(FwbxxCustomBean fwbxxCustomBean);

        // 增加dto某个子类
        void onIncreaseClick(FwbxxCustomBean fwbxxCustomBean);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置窗口透明度
     *
     * @param alpha 透明度
     */
    public void backgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;// 0.0-1.0
        // Only exactly 1.0 clears the dim flag; any other value keeps the window dimmed.
        if (alpha == 1.0f) {
            mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        mContext.getWindow().setAttributes(lp);
    }

}
