/*
 * Shows a history list of signed service rows, where each row is flagged as either a package or an
 * item, and all rows share one layout. Package rows show a green marker and no check icon. A
 * package row shows its brief only if it has no bag ID or some item row shares that bag ID, and
 * shows its price when PRICE_LEVEL is "0". Item rows show a check icon and show their price when
 * PRICE_LEVEL is "1". When the list is empty, a single placeholder row with a message is shown
 * instead.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.vo.signservice.ListSignServicePriceItems;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约服务包适页面配置适配器
 *
 */

public class DoctorSignServiceHistoryAdapter extends BaseAdapter {

    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    Context mContext;

    LayoutInflater inflater;
    private final SparseBooleanArray mCollapsedStatus;
    private final String[] sampleStrings;
    /**
     * The constructor replaces this with the caller's list by reference, so the rows are the
     * caller's objects.
     */
    private List<ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean> ListSignServicePriceItemses = new ArrayList<>();

    public DoctorSignServiceHistoryAdapter(Context context, List<ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean> serviceItems) {
        ListSignServicePriceItemses = serviceItems;
        mContext = context;

        inflater = LayoutInflater.from(context);
        mCollapsedStatus = new SparseBooleanArray();
        // Briefs are taken once here, so the count and labels reflect the list's size at
        // construction.
        sampleStrings = new String[serviceItems.size()];
        for (int i = 0; i < ListSignServicePriceItemses.size(); i++) {
            sampleStrings[i] = serviceItems.get(i).getBRIEF();
        }
    }

    @Override
    public int getViewTypeCount() {

        return 2;
    }

    @Override
    public int getItemViewType(int i) {
        // With no rows, the placeholder position is reported as type 0 so the empty list is never
        // indexed.
        if (getCount() == 1 && isShowEmpty)
            return 0;
        if (ListSignServicePriceItemses.get(i).isServiceType()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * This is set only by getCount and never reset. Because sampleStrings is fixed, it becomes
     * true only for an adapter built from an empty list.
     */
    private boolean isShowEmpty = false;

    @Override
    public int getCount() {
        // An empty list still yields one row, which is used for the placeholder.
        if (sampleStrings.length == 0) {
            isShowEmpty = true;
            return 1;
        } else
            return sampleStrings.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The placeholder is inflated fresh on each call and ignores the recycled view.
        if (getCount() == 1 && isShowEmpty) {
            View emptyView = View.inflate(mContext, R.layout.empty_layout, null);
            emptyView.setVisibility(View.VISIBLE);
            TextView empty_view = (TextView) emptyView.findViewById(R.id.empty_view);
            empty_view.setText("没有查询到签约服务项");
            return emptyView;
        }
        final ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean itemsBean = ListSignServicePriceItemses.get(position);
        int type = getItemViewType(position);
        ViewHolder1 viewHolder1 = null;
        // A single layout serves both row types, so any recycled holder fits either type.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_signservice_items, null);
            viewHolder1 = new ViewHolder1();
            viewHolder1.textViewTitle = (TextView) view.findViewById(R.id.tv_title);
            viewHolder1.checkBoxSignService = (CheckBox) view.findViewById(R.id.cb_signService);
            viewHolder1.textViewOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
            viewHolder1.textViewNewPrice = (TextView) view.findViewById(R.id.tv_new_price);
            viewHolder1.ll_linear = (LinearLayout) view.findViewById(R.id.ll_linear);
            viewHolder1.ll_price = (LinearLayout) view.findViewById(R.id.ll_price);
            viewHolder1.iv_check = (ImageView) view.findViewById(R.id.iv_check);
            viewHolder1.expandableTextView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
            viewHolder1.view_green = view.findViewById(R.id.view_green);
            view.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) view.getTag();
        }
        // The check box is hidden on every row of this adapter.
        viewHolder1.checkBoxSignService.setVisibility(View.GONE);
        viewHolder1.expandableTextView.setText(sampleStrings[position], mCollapsedStatus, position);
        viewHolder1.textViewTitle.setText(ListSignServicePriceItemses.get(position).getNAME());
        viewHolder1.textViewOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线

        viewHolder1.textViewOldPrice.setText("原价" + String.format("%.2f", itemsBean.getPRICE()) + "元/年 ");
        viewHolder1.textViewNewPrice.setText("现价：" + String.format("%.2f", itemsBean.getCURRENT_PRICE()) + "元/年");
        // A missing level is written back to the bean as "1". Package rows then hide their price
        // and item rows show theirs.
        if (itemsBean.getPRICE_LEVEL() == null)
            itemsBean.setPRICE_LEVEL("1");
        if (type == TYPE_1) {
            // 没有服务包ID时默认显示
            boolean isHaveChildItem = true;
            // With no bag ID the brief stays visible. Otherwise the brief is shown only if some
            // item row carries the same bag ID.
            if (itemsBean.getSERVICE_BAG_ID() != null) {
                isHaveChildItem = false;
                for (ListSignServicePriceItems.HSEServicebagshistoryListBean.HSEServiceItemHistoryListBean bean : ListSignServicePriceItemses) {
                    if (!bean.isServiceType()) {
                        // Any exception in the comparison is printed and the scan moves on to the
                        // next row.
                        try {
                            if (itemsBean.getSERVICE_BAG_ID().equals(bean.getSERVICE_BAG_ID())) { // 包含子项
                                isHaveChildItem = true;
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (isHaveChildItem) { // 有子条目
                viewHolder1.expandableTextView.setVisibility(View.VISIBLE);
            } else { // 没有子条目
                viewHolder1.expandableTextView.setVisibility(View.GONE);
            }
            // The package and item rules mirror each other: level "0" shows the package price, and
            // level "1" shows the item prices.
            if (itemsBean.getPRICE_LEVEL().equals("0")) { // 不包含子条目价格
                viewHolder1.ll_price.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.ll_price.setVisibility(View.GONE);// 包含子条目价格 隐藏
            }
            // Both branches set the icon and marker explicitly, because a recycled view may last
            // have shown the other row type.
            viewHolder1.iv_check.setVisibility(View.GONE);
            viewHolder1.view_green.setVisibility(View.VISIBLE);
        } else if (type == TYPE_2) {
            if (itemsBean.getPRICE_LEVEL().equals("1")) {  // 包含子条目价格
                viewHolder1.ll_price.setVisibility(View.VISIBLE);
            } else { // 不包含子条目价格 隐藏
                viewHolder1.ll_price.setVisibility(View.GONE); //不显示价格

            }
            viewHolder1.iv_check.setVisibility(View.VISIBLE);
            viewHolder1.view_green.setVisibility(View.GONE);
        }


        return view;
    }

    class ViewHolder1 {
        TextView textViewTitle;
        TextView textViewOldPrice;
        TextView textViewNewPrice;
        CheckBox checkBoxSignService;
        LinearLayout ll_linear;
        LinearLayout ll_price;
        ImageView iv_check;
        View view_green;
        ExpandableTextView expandableTextView;
    }

}
