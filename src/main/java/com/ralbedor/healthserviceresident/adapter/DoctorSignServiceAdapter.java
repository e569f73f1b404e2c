/*
 * Flattens a list of service packages into one list of rows, each package becoming a header row
 * with prices followed by that package's own item rows. Header rows show the package name with
 * crossed-out and current prices; item rows show their brief in an expandable text view. Tapping a
 * header toggles it together with every row whose type matches its name. The adapter then rebinds
 * and recomputes totals, which go to the registered callback. Public getters rebuild the checked
 * item IDs, the checked package IDs and the header price totals from the shared check flags on the
 * flattened rows.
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
import com.ralbedor.healthserviceresident.vo.ServiceItems;
import com.ralbedor.healthserviceresident.vo.ServicePackageData;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约服务包适配器
 *
 */

public class DoctorSignServiceAdapter extends BaseAdapter {
    /**
     * Receives totals after each recalculation; while it is null, recalculation still runs but
     * reports nothing.
     */
    private DoctorSignServiceAdapterInterface doctorSignServiceAdapterInterface;

    public void setDoctorSignServiceAdapterInterface(
            DoctorSignServiceAdapterInterface doctorSignServiceAdapterInterface) {
        this.doctorSignServiceAdapterInterface = doctorSignServiceAdapterInterface;
    }

    Context mContext;

    LayoutInflater inflater;
    /**
     * Holds the expanded or collapsed state for each position, handed to ExpandableTextView so
     * recycled rows keep it.
     */
    private final SparseBooleanArray mCollapsedStatus;
    /**
     * One label per flattened row, the name for a header and the brief for an item; its length is
     * the adapter's count.
     */
    private final String[] sampleStrings;

    public DoctorSignServiceAdapter(Context context, ArrayList<ServiceItems> serviceItems, boolean isNeedCheckButton) {
        this.mContext = context;
        this.isNeedCheckButton = isNeedCheckButton;
        // This must run before the labels are built, because sampleStrings is sized from
        // serviceItemses. Field initializers have already created that list at this point.
        processingData(serviceItems);

        inflater = LayoutInflater.from(context);
        mCollapsedStatus = new SparseBooleanArray();
        sampleStrings = new String[serviceItemses.size()];
        // For packages A (items a1, a2) and B (item b1), the labels are A's name, a1's brief, a2's
        // brief, B's name, b1's brief.
        for (int i = 0; i < serviceItemses.size(); i++) {
            if (serviceItemses.get(i).isServiceType()) {
                sampleStrings[i] = serviceItemses.get(i).getName();
            } else {
                sampleStrings[i] = serviceItemses.get(i).getBrief();
            }
        }
    }

    /**
     * These match the values getItemViewType returns: 0 for header rows and 1 for item rows.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;

    @Override
    public int getViewTypeCount() {

        return 2;
    }

    @Override
    public int getItemViewType(int i) {
        if (serviceItemses.get(i).isServiceType()) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // This is fixed at construction, since sampleStrings is never rebuilt.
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

    /**
     * Flattened rows. Header beans are created in processingData, while item beans are the objects
     * from each package's item list, so their check flags are shared with the caller's data.
     */
    private List<ServiceItems.ItemsBean> serviceItemses = new ArrayList<>();

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder1 viewHolder1 = null;
        ViewHolder2 viewHolder2 = null;
        int type = getItemViewType(position);
        if (view == null) {
            if (type == TYPE_1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.signservice_item1, null);
                viewHolder1 = new ViewHolder1();
                viewHolder1.textViewTitle = (TextView) view.findViewById(R.id.tv_title);
                viewHolder1.checkBoxSignService = (CheckBox) view.findViewById(R.id.cb_signService);
                viewHolder1.textViewOldPrice = (TextView) view.findViewById(R.id.tv_old_price);
                viewHolder1.textViewNewPrice = (TextView) view.findViewById(R.id.tv_new_price);
                viewHolder1.ll_linear = (LinearLayout) view.findViewById(R.id.ll_linear);
                view.setTag(viewHolder1);
            } else if (type == TYPE_2) {
                viewHolder2 = new ViewHolder2();
                // Item rows use one of two layouts, chosen by isNeedCheckButton. The flag is fixed
                // for the adapter, so recycled item views always match.
                if (!isNeedCheckButton) {
                    view = LayoutInflater.from(mContext).inflate(R.layout.signservice_item2, null);
                } else {
                    view = LayoutInflater.from(mContext).inflate(R.layout.signservice_item3, null);
                }
                viewHolder2.expandableTextView = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
                viewHolder2.ll_linear = (LinearLayout) view.findViewById(R.id.ll_linear);
                viewHolder2.textViewTitle = (TextView) view.findViewById(R.id.tv_title);
                viewHolder2.iv_check = (ImageView) view.findViewById(R.id.iv_check);
                view.setTag(viewHolder2);
            }
        } else {
            // Reusing the tag as a holder of the right class depends on the list handing back only
            // views of the same type, as the two methods above define.
            if (type == TYPE_1) {
                viewHolder1 = (ViewHolder1) view.getTag();
            } else if (type == TYPE_2) {
                viewHolder2 = (ViewHolder2) view.getTag();
            }
        }

        if (type == TYPE_1) {
            viewHolder1.textViewTitle.setText(sampleStrings[position]);
            // Prices are shown to two decimals, so 120 becomes "原价120.00元/年 ".
            viewHolder1.textViewOldPrice.setText("原价" + String.format("%.2f", serviceItemses.get(position).getPrice()) + "元/年 ");
            viewHolder1.textViewNewPrice.setText("现价：" + String.format("%.2f", serviceItemses.get(position).getCurrentPrice()) + "元/年");
            // setFlags replaces the paint's flag set with strike-through rather than adding to it.
            viewHolder1.textViewOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
            // The check state is shown through the background drawable, not through the CheckBox's
            // own checked state.
            if (serviceItemses.get(position).isCheck()) {
                viewHolder1.checkBoxSignService.setBackgroundResource(R.drawable.cc);
            } else {
                viewHolder1.checkBoxSignService.setBackgroundResource(R.drawable.bb);
            }
            if (!isNeedCheckButton) {
                viewHolder1.checkBoxSignService.setVisibility(View.VISIBLE);
            } else {
                viewHolder1.checkBoxSignService.setVisibility(View.GONE);
            }
            // The click target is the row layout, so toggling works even when the check box is
            // hidden. A new listener bound to this position is attached on each bind.
            viewHolder1.ll_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ServiceItems.ItemsBean itemsBean = serviceItemses.get(position);
                    if (itemsBean.isCheck()) {
                        itemsBean.setCheck(false);
                    } else {
                        itemsBean.setCheck(true);
                    }

                    // Every row whose type equals this header's name follows the header's new
                    // state. That includes the header itself, whose type was set to its name in
                    // processingData.
                    for (int i = 0; i < serviceItemses.size(); i++) {
                        if (serviceItemses.get(i).getType().equals(sampleStrings[position])) {

                            if (itemsBean.isCheck()) {
                                serviceItemses.get(i).setCheck(true);
                            } else {
                                serviceItemses.get(i).setCheck(false);
                            }
                        }
                    }
                    // Rebinding first redraws the backgrounds, and recalculation then reports the
                    // new totals to the callback.
                    notifyDataSetChanged();
                    calculationPrice();
                }
            });
        }
        if (type == TYPE_2) {
            viewHolder2.expandableTextView.setText(sampleStrings[position], mCollapsedStatus, position);
            viewHolder2.textViewTitle.setText(serviceItemses.get(position).getName());
        }
        return view;
    }

    class ViewHolder1 {
        TextView textViewTitle;
        TextView textViewOldPrice;
        TextView textViewNewPrice;
        CheckBox checkBoxSignService;
        LinearLayout ll_linear;
    }

    class ViewHolder2 {
        TextView textViewTitle;
        ExpandableTextView expandableTextView;
        LinearLayout ll_linear;
        ImageView iv_check;
    }

    /**
     * The same list instance is cleared and refilled by getCheckItems and getSelectItems, so a
     * list returned earlier changes on later calls.
     */
    private ArrayList<String> checkItems = new ArrayList<>();
    private ArrayList<String> checkTypes = new ArrayList<>();
    private boolean isNeedCheckButton = false; // false=需要显示或选择按钮（默认） true=不需要显示或选择按钮

    /**
     * Only checked item rows are collected, never headers. Each gets its brief as content and its
     * type, and as a side effect checkItems is refilled with their IDs.
     */
    public ArrayList<ServicePackageData> getSelectItems() {
        ArrayList<ServicePackageData> chooseSignService = new ArrayList<>();
        checkItems.clear();
        for (int i = 0; i < serviceItemses.size(); i++) {
            if (serviceItemses.get(i).isCheck() && !serviceItemses.get(i).isServiceType()) {

                ServicePackageData item = new ServicePackageData();
                item.setContent(sampleStrings[i]);
                item.setServiceType(serviceItemses.get(i).getType());
                checkItems.add(serviceItemses.get(i).getId());
                chooseSignService.add(item);

            }
        }
        return chooseSignService;
    }

    public ArrayList<String> getCheckItems() {
        checkItems.clear();
        for (int i = 0; i < serviceItemses.size(); i++) {
            if (serviceItemses.get(i).isCheck() && !serviceItemses.get(i).isServiceType()) {
                checkItems.add(serviceItemses.get(i).getId());
            }
        }
        return checkItems;
    }


    /**
     * Returns the IDs of checked header rows. The package IDs added in processingData are cleared
     * here on the first call.
     */
    public ArrayList<String> getCheckTypes() {
        checkTypes.clear();
        for (int i = 0; i < serviceItemses.size(); i++) {
            if (serviceItemses.get(i).isServiceType() && serviceItemses.get(i).isCheck()) {
                checkTypes.add(serviceItemses.get(i).getId());
            }
        }
        return checkTypes;
    }

    public void selectAllOrNot(boolean isCheckAll) {
        totalOldPrice = 0.0;
        totalPrice = 0.0;
        checkCount = 0;

        // Headers and items are set alike, so the propagation done by a header tap is not needed
        // here.
        for (int i = 0; i < serviceItemses.size(); i++) {
            if (isCheckAll) {
                serviceItemses.get(i).setCheck(true);
            } else {
                serviceItemses.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();
        calculationPrice();
    }

    /**
     * Builds the flattened list. Each package adds one header bean, with its prices, its name as
     * both type and name, and its ID, followed by its own items. The outer ServiceItems instance
     * is only there because ItemsBean is an inner class and needs an enclosing instance.
     */
    private void processingData(ArrayList<ServiceItems> serviceItems) {
        serviceItemses.clear();
        for (int i = 0; i < serviceItems.size(); i++) {
            checkTypes.add(serviceItems.get(i).getId());
            ServiceItems serviceItems1 = new ServiceItems();
            ServiceItems.ItemsBean itemsBean = serviceItems1.new ItemsBean();
            itemsBean.setCheck(false);
            itemsBean.setServiceType(true);
            itemsBean.setPrice(serviceItems.get(i).getPrice());
            itemsBean.setCurrentPrice(serviceItems.get(i).getCurrentPrice());
            itemsBean.setType(serviceItems.get(i).getName());
            itemsBean.setName(serviceItems.get(i).getName());
            itemsBean.setId(serviceItems.get(i).getId());

            serviceItemses.add(itemsBean);
            serviceItemses.addAll(serviceItems.get(i).getItems());
        }

        // Every row starts unchecked, including the caller's item beans. noNeedcheckCount ends up
        // equal to the number of headers, and nothing else changes it.
        for (int j = 0; j < serviceItemses.size(); j++) {
            if (serviceItemses.get(j).isServiceType()) {
                serviceItemses.get(j).setCheck(false);
                noNeedcheckCount++;
            } else {
                serviceItemses.get(j).setCheck(false);
            }
        }


    }

    private Double totalPrice = 0.0, totalOldPrice = 0.0;
    private int checkCount = 0, noNeedcheckCount = 0;

    /**
     * Only checked headers add to the totals; a checked item adds one to checkCount and nothing to
     * the prices. A zero total is reported as "0.00", and any other total is formatted to two
     * decimals.
     */
    private void calculationPrice() { // 重新计算套餐金额
        totalOldPrice = 0.0;
        totalPrice = 0.0;
        checkCount = 0;
        for (ServiceItems.ItemsBean bean : serviceItemses) {
            if (bean.isCheck()) {
                if (bean.isServiceType()) {
                    totalOldPrice = totalOldPrice + bean.getPrice();
                    totalPrice = totalPrice + bean.getCurrentPrice();
                } else {
                    checkCount++;
                }
            }
        }
        String totalOldPriceStr = "0.00";
        String totalPriceStr = "0.00";
        if (totalOldPrice != 0.0) {
            totalOldPriceStr = String.format("%.2f", totalOldPrice);
        }
        if (totalPrice != 0.0) {
            totalPriceStr = String.format("%.2f", totalPrice);
        }
        boolean isCheckAll = false;
        // "All checked" means every item row is checked, whatever the headers' state. With 2
        // headers and 3 items all checked, 3 + 2 = 5 equals the size, so it is true.
        if (checkCount + noNeedcheckCount == serviceItemses.size()) {
            isCheckAll = true;
        } else {
            isCheckAll = false;
        }
        if (doctorSignServiceAdapterInterface != null) {
            doctorSignServiceAdapterInterface.treatmentResult(totalOldPriceStr, totalPriceStr, checkCount, isCheckAll);
        }
    }

    /**
     * Recomputed from checked headers on each call, and the result also overwrites the cached
     * field.
     */
    public double getTotalPrice() {
        totalPrice = 0.0;
        for (ServiceItems.ItemsBean bean : serviceItemses) {
            if (bean.isCheck() && bean.isServiceType()) {
                totalPrice = totalPrice + bean.getCurrentPrice();
            }
        }


        return totalPrice;
    }

    /**
     * Same rule as getTotalPrice, but it sums the original prices.
     */
    public double getTotalOldPrice() {
        totalOldPrice = 0.0;
        for (ServiceItems.ItemsBean bean : serviceItemses) {
            if (bean.isCheck() && bean.isServiceType()) {
                totalOldPrice = totalOldPrice + bean.getPrice();
            }
        }


        return totalOldPrice;
    }

    /**
     * Gets the formatted original and current totals, the number of checked items, and whether
     * every item is checked.
     */
    public interface DoctorSignServiceAdapterInterface {
        void treatmentResult(String totalOldPrice, String totalPrice, int selectedCount, boolean isCheckAll);
    }
}
