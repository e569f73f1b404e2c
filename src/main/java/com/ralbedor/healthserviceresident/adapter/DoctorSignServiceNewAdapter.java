/*
 * Shows a service package's bags and their items as one flat, checkable list and tracks what the
 * user signs up for. The constructor flattens each bag into a header row followed by its item
 * rows. The package's IsPersonalized mode (0, 1 or any other value) decides which rows can be
 * toggled, how prices add up and what is submitted. Checking a row first asks the server through
 * CanSignPackageItem and only takes effect on success, while unchecking is local. Each change
 * refreshes the list and reports the checked-item count through the listener interface, and
 * callers read totals, selected IDs and a nested submission tree from the same flattened state.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hacker.okhttputil.OkHttpUtils;
import com.hacker.okhttputil.request.RequestCall;
import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.comm.Contants;
import com.ralbedor.healthserviceresident.http.JsonCallBack;
import com.ralbedor.healthserviceresident.http.RequestEntity;
import com.ralbedor.healthserviceresident.http.ResponseEntity;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ServicePackageData;
import com.ralbedor.healthserviceresident.vo.signservice.CanSignPackageItemParam;
import com.ralbedor.healthserviceresident.vo.signservice.HSEServiceBag;
import com.ralbedor.healthserviceresident.vo.signservice.HSEServicePackage;
import com.ralbedor.healthserviceresident.vo.signservice.HSESubmitSignServicePackage;
import com.ralbedor.healthserviceresident.widget.popwindow.NoticeDialog;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Call;

/**
 * Rows in HSEServiceBages come in two kinds. A header is built from a bag (isServiceType true) and
 * carries the bag's price, brief and ID. The bag's own item rows (isServiceType false) follow it
 * and are linked to it only by SERVICE_BAG_ID. Positions in that list, in sampleStrings and in
 * mCollapsedStatus all refer to this flattened order.
 */
public class DoctorSignServiceNewAdapter extends BaseAdapter {
    // 0 标题 1 列表
    final int TYPE_1 = 0;
    /**
     * View type for item rows; header rows and the empty placeholder use TYPE_1 (0), as
     * getItemViewType returns.
     */
    final int TYPE_2 = 1;
    Activity mContext;
    LayoutInflater inflater;
    /**
     * Keeps each row's expanded or collapsed ExpandableTextView state by list position, so a
     * recycled view shows the state of the row it is now bound to.
     */
    private final SparseBooleanArray mCollapsedStatus;
    /**
     * Holds one brief text per flattened row and is filled once in the constructor. Its length,
     * not HSEServiceBages.size(), is the row count getCount reports.
     */
    private final String[] sampleStrings;
    /**
     * Receives check-count updates and touch events. calculationPrice checks it for null but the
     * row touch handler does not, so it must be set before rows are touched.
     */
    private DoctorSignServiceNewAdapterInterface doctorSignServiceAdapterInterface;
    /**
     * The check and required flags on these row objects are the selection state that every other
     * method reads and writes. Item rows are the very objects from the input bags' item lists,
     * added by reference.
     */
    private List<HSEServiceBag.ServiceItemListBean> HSEServiceBages = new ArrayList<>();
    /**
     * Holds the most recent current and original totals; calculationPrice, selectAllOrNot and the
     * getTotal methods overwrite them.
     */
    private Double totalPrice = 0.0;
    private Double totalOldPrice = 0.0;
    /**
     * checkItemCount counts checked item rows, with headers excluded. totalItemCount counts all
     * item rows and is set in processingData, so "all checked" means the two are equal.
     */
    private int checkItemCount = 0, totalItemCount = 0;
    /**
     * Selection mode copied from the package. Mode 0 makes every bag and its items required, mode
     * 1 prices and submits whole bags, and any other value prices and submits individual checked
     * items.
     */
    private int IsPersonalized = 0;
    /**
     * Shared output list rebuilt by getSelectItems and getCheckItems. getCheckItems returns this
     * same instance, so a caller's reference changes on the next call to either method.
     */
    private ArrayList<String> checkItems = new ArrayList<>();
    /**
     * Set by getCount when there are no rows and never cleared; while set, the adapter shows one
     * placeholder row.
     */
    private boolean isShowEmpty = false;
    /**
     * Sign-up dates from setFromTimeAndToTime. A row click only shows a toast unless both are
     * non-empty, and both are sent with each CanSignPackageItem request.
     */
    private String FromTime = "";
    private String ToTime = "";
    /**
     * Supplies the IsPersonalized mode and the package ID that is sent when a header is checked in
     * mode 0.
     */
    HSEServicePackage HSEServicePackage;

    /**
     * IsPersonalized must be set before processingData runs, because processingData reads it to
     * force-check bags in mode 0. sampleStrings is built after flattening, so it has one entry per
     * flattened row, header and item alike.
     */
    public DoctorSignServiceNewAdapter(Activity mContext, ArrayList<HSEServiceBag> HSEServiceBages, HSEServicePackage HSEServicePackage) {
        this.mContext = mContext;
        IsPersonalized = HSEServicePackage.getIsPersonalized();
        this.HSEServicePackage = HSEServicePackage;
        inflater = LayoutInflater.from(mContext);
        mCollapsedStatus = new SparseBooleanArray();
        processingData(HSEServiceBages);
        sampleStrings = new String[this.HSEServiceBages.size()];
        for (int i = 0; i < this.HSEServiceBages.size(); i++) {
            sampleStrings[i] = this.HSEServiceBages.get(i).getBRIEF();
        }
    }

    public void setDoctorSignServiceAdapterInterface(DoctorSignServiceNewAdapterInterface doctorSignServiceAdapterInterface) {
        this.doctorSignServiceAdapterInterface = doctorSignServiceAdapterInterface;
    }

    public void setFromTimeAndToTime(String fromTime, String toTime) {
        this.FromTime = fromTime;
        this.ToTime = toTime;
    }


    @Override
    public int getCount() {
        // With no rows, the adapter reports one row so the list shows the empty placeholder rather
        // than nothing. For example, a package with zero bags gives sampleStrings a length of 0,
        // so getCount returns 1 and getView inflates empty_layout.
        if (sampleStrings.length == 0) {
            isShowEmpty = true;
            return 1;
        }
        return sampleStrings.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The placeholder is inflated fresh on each call rather than recycled.
        if (getCount() == 1 && isShowEmpty) {
            // 没有数据
            View view = View.inflate(mContext, R.layout.empty_layout, null);
            view.setVisibility(View.VISIBLE);
            TextView textViewEmptyLayout = (TextView) view.findViewById(R.id.empty_view);
            textViewEmptyLayout.setText("没有查询到签约服务项");
            return view;
        } else {
            ViewHolder1 viewHalder1 = null;
            // viewHolder1_data and HSEServiceBages.get(position) are the same row object.
            HSEServiceBag.ServiceItemListBean viewHolder1_data = HSEServiceBages.get(position);
            int type = getItemViewType(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_signservice_items, null);
                viewHalder1 = new ViewHolder1();
                viewHalder1.viewPadding = convertView.findViewById(R.id.view_padding);
                viewHalder1.textViewTitle = (TextView) convertView.findViewById(R.id.tv_title);
                viewHalder1.checkBoxSignService = (CheckBox) convertView.findViewById(R.id.cb_signService);
                viewHalder1.textViewOldPrice = (TextView) convertView.findViewById(R.id.tv_old_price);
                viewHalder1.textViewNewPrice = (TextView) convertView.findViewById(R.id.tv_new_price);
                viewHalder1.ll_linear = (LinearLayout) convertView.findViewById(R.id.ll_linear);
                viewHalder1.ll_price = (LinearLayout) convertView.findViewById(R.id.ll_price);
                viewHalder1.iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
                viewHalder1.expandableTextView = (ExpandableTextView) convertView.findViewById(R.id.expand_text_view);
                viewHalder1.view_green = (View) convertView.findViewById(R.id.view_green);
                // The tag stores the holder so that a recycled view skips the findViewById
                // lookups.
                convertView.setTag(viewHalder1);
            } else {
                viewHalder1 = (ViewHolder1) convertView.getTag();
            }
            // Passing mCollapsedStatus with the position lets the view restore this row's own
            // expanded state.
            viewHalder1.expandableTextView.setText(sampleStrings[position], mCollapsedStatus, position);
            viewHalder1.textViewTitle.setText(HSEServiceBages.get(position).getNAME());
            viewHalder1.textViewOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            // Both price labels are hidden first and then set again below, so a recycled view
            // never keeps the previous row's visibility.
            viewHalder1.textViewOldPrice.setVisibility(View.GONE);
            viewHalder1.textViewNewPrice.setVisibility(View.GONE);
            viewHalder1.textViewOldPrice.setText("原价" + String.format("%.2f", viewHolder1_data.getPRICE()) + "元/年 ");
            viewHalder1.textViewNewPrice.setText("现价：" + String.format("%.2f", viewHolder1_data.getCURRENT_PRICE()) + "元/年");
            // For builds whose package name contains "com.cq.", a row whose current price is
            // exactly 0 shows no prices. Every other build shows both labels for every row.
            if (mContext.getPackageName().contains("com.cq.")) {
                if (viewHolder1_data.getCURRENT_PRICE() == 0) {
                    viewHalder1.textViewOldPrice.setVisibility(View.GONE);
                    viewHalder1.textViewNewPrice.setVisibility(View.GONE);
                } else {
                    viewHalder1.textViewOldPrice.setVisibility(View.VISIBLE);
                    viewHalder1.textViewNewPrice.setVisibility(View.VISIBLE);
                }
            } else {
                viewHalder1.textViewOldPrice.setVisibility(View.VISIBLE);
                viewHalder1.textViewNewPrice.setVisibility(View.VISIBLE);
            }

            // Drawing a required row forces its check flag to true. A required row that was
            // unchecked elsewhere, for example by selectAllOrNot(false), is therefore checked
            // again once it is displayed.
            if (HSEServiceBages.get(position).isREQUIRED()) {
                viewHalder1.checkBoxSignService.setBackgroundResource(R.drawable.cc);
                HSEServiceBages.get(position).setCheck(true);
            } else {
                if (HSEServiceBages.get(position).isCheck()) {
                    viewHalder1.checkBoxSignService.setBackgroundResource(R.drawable.cc);
                } else {
                    viewHalder1.checkBoxSignService.setBackgroundResource(R.drawable.bb);
                }
            }
            // Returning false leaves the event unconsumed, so the click listener below still fires
            // after onItemTouch is reported.
            viewHalder1.ll_linear.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    doctorSignServiceAdapterInterface.onItemTouch();
                    return false;
                }
            });
            // Each getView call replaces the listener, so a recycled view's click always acts on
            // the row it is currently bound to.
            viewHalder1.ll_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!"".equals(FromTime) && !"".equals(ToTime)) {
                        HSEServiceBag.ServiceItemListBean data = HSEServiceBages.get(position);
                        // Required rows ignore clicks, and in mode 0 header clicks are ignored as
                        // well.
                        if (!data.isREQUIRED()) {
                            if (data.isServiceType() && IsPersonalized == 0) {
                            } else {
                                // Checking goes through the server and only takes effect in
                                // CanSignPackageItem's success callback, while unchecking is
                                // immediate and local. Unchecking a header here leaves its item
                                // rows as they are.
                                if (!data.isCheck()) {
                                    CanSignPackageItem(data, FromTime, ToTime);
                                } else {
                                    data.setCheck(false);
                                    notifyDataSetChanged();
                                    calculationPrice();
                                }
                            }
                        }
                    } else {
                        ToastUtil.showShortToast("请选择签约日期");
                    }


                }
            });
            // 以下控制是否显示
            if (type == TYPE_1) {
                // A header shows its brief only when at least one item row belongs to its bag; for
                // a bag with no items, the text is hidden.
                boolean isShowImLayout = false;
                for (HSEServiceBag.ServiceItemListBean hseServiceBag : HSEServiceBages) {
                    if (!hseServiceBag.isServiceType()) {
                        if (viewHolder1_data.getSERVICE_BAG_ID().equals(hseServiceBag.getSERVICE_BAG_ID())) {
                            isShowImLayout = true;
                            break;
                        }
                    }
                }
                if (isShowImLayout) {
                    viewHalder1.expandableTextView.setVisibility(View.VISIBLE);
                } else {
                    viewHalder1.expandableTextView.setVisibility(View.GONE);
                }
                // Only in modes 0 and 1 does a header show its checkbox and price.
                if (IsPersonalized == 0 || IsPersonalized == 1) {
                    viewHalder1.checkBoxSignService.setVisibility(View.VISIBLE);
                    viewHalder1.ll_price.setVisibility(View.VISIBLE);
                } else {//null 套餐 itemtype = 0,  checkbox gone
                    viewHalder1.checkBoxSignService.setVisibility(View.GONE);
                    viewHalder1.ll_price.setVisibility(View.GONE);
                }
                viewHalder1.view_green.setVisibility(View.GONE);
                viewHalder1.viewPadding.setVisibility(View.GONE);
                viewHalder1.iv_check.setVisibility(View.GONE);
            } else if (type == TYPE_2) {//item itemtype =1,itemcheckbox gone,packge checkbox显示或不显示
                viewHalder1.ll_price.setVisibility(View.VISIBLE);
                viewHalder1.view_green.setVisibility(View.GONE);
                // In modes 0 and 1, item rows show the iv_check image instead of the checkbox; in
                // other modes they show the checkbox.
                if (IsPersonalized == 0 || IsPersonalized == 1) {
                    viewHalder1.checkBoxSignService.setVisibility(View.GONE);
                    viewHalder1.iv_check.setVisibility(View.VISIBLE);
                } else {
                    viewHalder1.checkBoxSignService.setVisibility(View.VISIBLE);
                    viewHalder1.iv_check.setVisibility(View.GONE);
                }
                viewHalder1.viewPadding.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Holds a row's views so that a recycled convertView is rebound without looking them up again.
     */
    class ViewHolder1 {
        TextView textViewTitle;
        ExpandableTextView expandableTextView;
        LinearLayout ll_linear, ll_price;
        CheckBox checkBoxSignService;
        TextView textViewOldPrice;
        View view_green;
        TextView textViewNewPrice;
        View viewPadding;
        ImageView iv_check;
    }

    /**
     * Sets the check flag of every item row whose SERVICE_BAG_ID equals packageId, and skips
     * headers. REQUIRED is only ever set to true here, and only when isCheck and isRequired are
     * both true, so unchecking never clears a required mark.
     */
    private void checkItemsWithPackageId(String packageId, boolean isCheck, boolean isRequired) {
        for (HSEServiceBag.ServiceItemListBean datum : HSEServiceBages) {
            if (!datum.isServiceType()) {
                if (packageId.equals(datum.getSERVICE_BAG_ID())) {
                    datum.setCheck(isCheck);
                    if (isCheck == true && isRequired == true) {
                        datum.setREQUIRED(isRequired);
                    }
                }
            }
        }
    }

    /**
     * Walks the rows in list order. For each checked row it returns the brief as
     * ServicePackageData and records an ID in checkItems: the bag ID for a header, the item ID for
     * an item row. For example, a checked header for bag B1 followed by a checked item I1 gives
     * two entries and checkItems of [B1, I1].
     */
    public ArrayList<ServicePackageData> getSelectItems() {
        ArrayList<ServicePackageData> data = new ArrayList<>();
        checkItems.clear();
        for (int i = 0; i < HSEServiceBages.size(); i++) {
            if (HSEServiceBages.get(i).isCheck()) {
                ServicePackageData servicePackageData = new ServicePackageData();
                servicePackageData.setContent(sampleStrings[i]);
                if (HSEServiceBages.get(i).isServiceType()) {
                    checkItems.add(HSEServiceBages.get(i).getSERVICE_BAG_ID());
                } else {
                    checkItems.add(HSEServiceBages.get(i).getSERVICE_ITEM_ID());
                }
                data.add(servicePackageData);
            }

        }
        return data;
    }

    /**
     * Collects the same IDs as getSelectItems without building the content objects.
     */
    public ArrayList<String> getCheckItems() {
        checkItems.clear();
        for (int i = 0; i < HSEServiceBages.size(); i++) {
            if (HSEServiceBages.get(i).isCheck()) {
                if (HSEServiceBages.get(i).isServiceType()) {
                    checkItems.add(HSEServiceBages.get(i).getSERVICE_BAG_ID());
                } else {
                    checkItems.add(HSEServiceBages.get(i).getSERVICE_ITEM_ID());
                }
            }
        }
        return checkItems;
    }

    /**
     * treatmentResult receives the number of checked item rows and whether it equals the total
     * item count. onItemTouch fires on each touch of a row, before any click.
     */
    public interface DoctorSignServiceNewAdapterInterface {
        void treatmentResult(int checkCount, boolean isAll);

        void onItemTouch();
    }

    /**
     * Builds a one-element list holding a root node for packageId with no parent. Its children are
     * bag nodes, each with item-node children, and only header rows start a bag node. In mode 0, a
     * bag with PRICE_LEVEL "0" appears with all its items if its header is checked, and other bags
     * appear with only their checked items. In mode 1, checked headers appear with all their
     * items. In other modes, bags appear with only their checked items.
     */
    public List<HSESubmitSignServicePackage> getCheckItemIds(String packageId) {
        List<HSESubmitSignServicePackage> hSESubmitSignServicePackageList = new ArrayList<HSESubmitSignServicePackage>();
        HSESubmitSignServicePackage hSESubmitSignServicePackage = new HSESubmitSignServicePackage();
        hSESubmitSignServicePackage.setParentId(null);
        hSESubmitSignServicePackage.setId(packageId);
        List<HSESubmitSignServicePackage> hSESubmitSignServiceBags = new ArrayList<HSESubmitSignServicePackage>();
        for (HSEServiceBag.ServiceItemListBean hSEServiceBag : HSEServiceBages) {
            if (hSEServiceBag.isServiceType()) {
                if (IsPersonalized == 0) {
                    if (hSEServiceBag.getPRICE_LEVEL().equals("0")){
                        if (hSEServiceBag.isCheck()) {
                            getCheckItemsForPackage(packageId, hSESubmitSignServiceBags, hSEServiceBag);
                        }
                    }else {
                        getServiceItemIdList(packageId, hSESubmitSignServiceBags, hSEServiceBag);
                    }
                } else if (IsPersonalized == 1) {
                    if (hSEServiceBag.isCheck()) {
                        getCheckItemsForPackage(packageId, hSESubmitSignServiceBags, hSEServiceBag);

                    }
                } else {
                    getServiceItemIdList(packageId, hSESubmitSignServiceBags, hSEServiceBag);
                }

            }
        }

        hSESubmitSignServicePackage.setChildren(hSESubmitSignServiceBags);
        hSESubmitSignServicePackageList.add(hSESubmitSignServicePackage);
        return hSESubmitSignServicePackageList;
    }

    /**
     * Adds a node for the header's bag under packageId, with a child for every item row of that
     * bag, checked or not. For example, bag B1 with I1 checked and I2 unchecked yields B1 with
     * children I1 and I2.
     */
    private void getCheckItemsForPackage(String packageId, List<HSESubmitSignServicePackage> hSESubmitSignServiceBags, HSEServiceBag.ServiceItemListBean hSEServiceBag) {
        HSESubmitSignServicePackage hSESubmitSignServiceBag = new HSESubmitSignServicePackage();
        hSESubmitSignServiceBag.setParentId(packageId);
        hSESubmitSignServiceBag.setId(hSEServiceBag.getSERVICE_BAG_ID());
        List<HSESubmitSignServicePackage> hSESubmitSignServiceItems = new ArrayList<HSESubmitSignServicePackage>();
        for (HSEServiceBag.ServiceItemListBean hseServiceBag : HSEServiceBages) {
            if (!hseServiceBag.isServiceType()) {
                if (hseServiceBag.getSERVICE_BAG_ID().equals(hSESubmitSignServiceBag.getId())) {
                    HSESubmitSignServicePackage hSESubmitSignServiceItem = new HSESubmitSignServicePackage();
                    hSESubmitSignServiceItem.setParentId(hseServiceBag.getSERVICE_BAG_ID());
                    hSESubmitSignServiceItem.setId(hseServiceBag.getSERVICE_ITEM_ID());
                    hSESubmitSignServiceItems.add(hSESubmitSignServiceItem);
                }
            }
        }
        hSESubmitSignServiceBag.setChildren(hSESubmitSignServiceItems);
        hSESubmitSignServiceBags.add(hSESubmitSignServiceBag);
    }

    /**
     * Adds a bag node only if at least one of its item rows is checked, and then only with the
     * checked ones. The node's id stays null until the first checked item fills it, which also
     * serves as the "found one" test below. For example, B1 with I1 unchecked and I2 checked
     * yields B1 with child I2; with none checked, nothing is added.
     */
    private void getServiceItemIdList(String packageId, List<HSESubmitSignServicePackage> hSESubmitSignServiceBags, HSEServiceBag.ServiceItemListBean hSEServiceBag) {
        HSESubmitSignServicePackage hSESubmitSignServiceBag = new HSESubmitSignServicePackage();

        List<HSESubmitSignServicePackage> hSESubmitSignServiceItems = new ArrayList<HSESubmitSignServicePackage>();
        for (HSEServiceBag.ServiceItemListBean hseServiceBag : HSEServiceBages) {
            if (!hseServiceBag.isServiceType()) {
                if (hseServiceBag.getSERVICE_BAG_ID().equals(hSEServiceBag.getSERVICE_BAG_ID())) {
                    if (hseServiceBag.isCheck()) {
                        if (hSESubmitSignServiceBag.getId() == null) {
                            hSESubmitSignServiceBag.setParentId(packageId);
                            hSESubmitSignServiceBag.setId(hSEServiceBag.getSERVICE_BAG_ID());
                        }
                        HSESubmitSignServicePackage hSESubmitSignServiceItem = new HSESubmitSignServicePackage();
                        hSESubmitSignServiceItem.setParentId(hseServiceBag.getSERVICE_BAG_ID());
                        hSESubmitSignServiceItem.setId(hseServiceBag.getSERVICE_ITEM_ID());
                        hSESubmitSignServiceItems.add(hSESubmitSignServiceItem);
                    }
                }
            }
        }
        if (hSESubmitSignServiceBag.getId() != null) {
            hSESubmitSignServiceBag.setChildren(hSESubmitSignServiceItems);
            hSESubmitSignServiceBags.add(hSESubmitSignServiceBag);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The empty placeholder reports type 0 without reading HSEServiceBages, which is empty at
        // that point; headers are type 0 and item rows type 1.
        if (getCount() == 1 && isShowEmpty) {
            return 0;
        }
        if (HSEServiceBages.get(position).isServiceType()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Checks the header for ServiceBagId only when every item row of that bag is checked, and a
     * bag with no item rows counts as all checked. Only the first matching header is updated.
     */
    private void setPackageCheckState(String ServiceBagId) {
        boolean isAll = true;
        for (HSEServiceBag.ServiceItemListBean HSEServiceBag : HSEServiceBages) {
            if (!HSEServiceBag.isServiceType()) {
                if (ServiceBagId.equals(HSEServiceBag.getSERVICE_BAG_ID())) {
                    if (!HSEServiceBag.isCheck()) {
                        isAll = false;
                    }
                }
            }
        }
        for (HSEServiceBag.ServiceItemListBean HSEServiceBag : HSEServiceBages) {
            if (HSEServiceBag.isServiceType()) {
                if (ServiceBagId.equals(HSEServiceBag.getSERVICE_BAG_ID())) {
                    HSEServiceBag.setCheck(isAll);
                    break;
                }
            }
        }
    }

    /**
     * Applies flag to every header and to each of its item rows, including required ones, and
     * passes the header's required mark on to its items when checking. getView sets displayed
     * required rows back to checked. The refresh and calculationPrice then recompute totals and
     * notify the listener.
     */
    public void selectAllOrNot(boolean flag) {
        totalOldPrice = 0.0;
        totalPrice = 0.0;
        checkItemCount = 0;
        for (HSEServiceBag.ServiceItemListBean HSEServiceBag : HSEServiceBages) {
            if (HSEServiceBag.isServiceType()) {
                HSEServiceBag.setCheck(flag);
                checkItemsWithPackageId(HSEServiceBag.getSERVICE_BAG_ID(), flag, HSEServiceBag.isREQUIRED());
            }
        }
        notifyDataSetChanged();
        calculationPrice();

    }

    /**
     * Acts only on item rows: checking always applies, while unchecking leaves required items
     * checked. Headers are ignored.
     */
    private void selectAllOrNot(HSEServiceBag.ServiceItemListBean hseServiceBag, boolean flag) {
        if (!hseServiceBag.isServiceType()) {
            if (flag) {
                hseServiceBag.setCheck(true);
            } else {
                if (hseServiceBag.isREQUIRED()) {

                } else {
                    hseServiceBag.setCheck(false);
                }
            }
        }

    }

    /**
     * For each input bag, a new header row copies the bag's required flag, brief, prices, price
     * level, name and ID, and a required header starts checked. The bag's own item objects are
     * appended after it, with the bag's PRICE_LEVEL copied onto each so dealWithPrice can test it
     * per row. For example, bags A (items a1, a2) and B (item b1) become [A, a1, a2, B, b1].
     */
    private void processingData(ArrayList<HSEServiceBag> HSEServiceBages) {
        this.HSEServiceBages.clear();
        for (int i = 0; i < HSEServiceBages.size(); i++) {
            HSEServiceBag.ServiceItemListBean dates = new HSEServiceBag().new ServiceItemListBean();
            dates.setCheck(false);
            dates.setREQUIRED(HSEServiceBages.get(i).isREQUIRED());
            if (dates.isREQUIRED()) {
                dates.setCheck(true);
            }
            dates.setServiceType(true);
            dates.setBRIEF(HSEServiceBages.get(i).getBREIF());
            dates.setPRICE(HSEServiceBages.get(i).getPRICE());
            dates.setPRICE_LEVEL(HSEServiceBages.get(i).getPRICE_LEVEL());
            dates.setCURRENT_PRICE(HSEServiceBages.get(i).getCURRENT_PRICE());
            dates.setNAME(HSEServiceBages.get(i).getNAME());
            dates.setSERVICE_BAG_ID(HSEServiceBages.get(i).getSERVICE_BAG_ID());
            this.HSEServiceBages.add(dates);
            List<HSEServiceBag.ServiceItemListBean> HSEServiceItems = HSEServiceBages.get(i).getServiceItemList();
            for (HSEServiceBag.ServiceItemListBean HSEServiceItem : HSEServiceItems) {
                HSEServiceItem.setPRICE_LEVEL(HSEServiceBages.get(i).getPRICE_LEVEL());
            }
            this.HSEServiceBages.addAll(HSEServiceItems);
        }
        // totalItemCount is incremented, never reset, so it is correct because processingData runs
        // once from the constructor; in the example above it becomes 3. In mode 0, each header and
        // its items are also checked and marked required.
        for (HSEServiceBag.ServiceItemListBean hseServiceBag : this.HSEServiceBages) {
            if (!hseServiceBag.isServiceType()) {
                totalItemCount++;
            }

            //无定制 套餐也必须勾选
            if (IsPersonalized == 0) {
                if (hseServiceBag.isServiceType()) {
                    hseServiceBag.setCheck(true);
                    hseServiceBag.setREQUIRED(true);
                    checkItemsWithPackageId(hseServiceBag.getSERVICE_BAG_ID(), true, true);
                }
            }
        }
    }

    /**
     * Counts checked item rows, recomputes both totals and reports to the listener when one is
     * set. For example, 3 item rows with 2 checked gives treatmentResult(2, false). With no item
     * rows at all, 0 equals 0, so isAll is true.
     */
    private void calculationPrice() {
        totalOldPrice = 0.0;
        totalPrice = 0.0;
        boolean isAllCheck = false;
        checkItemCount = 0;
        checkItemCount = (int) HSEServiceBages.stream().filter(t -> !t.isServiceType() && t.isCheck()).count();
        totalOldPrice = dealWithPrice()[0];
        totalPrice = dealWithPrice()[1];
        isAllCheck = checkItemCount == totalItemCount;
        if (doctorSignServiceAdapterInterface != null) {
            doctorSignServiceAdapterInterface.treatmentResult(checkItemCount, isAllCheck);
        }
    }

    /**
     * Uses the same all-checked test as calculationPrice and also refreshes checkItemCount, but it
     * neither recomputes prices nor notifies the listener.
     */
    public boolean isCheckAll() {
        checkItemCount = (int) HSEServiceBages.stream().filter(t -> !t.isServiceType() && t.isCheck()).count();
        return checkItemCount == totalItemCount;
    }

    public String getTotalPrice(int signPackageTime) {
        // Scales the yearly current total by signPackageTime twelfths. dealWithPrice returns a
        // double, so the division keeps its fraction: 120.0 × 6 / 12 = 60.0, returned as "60.00".
        totalPrice = dealWithPrice()[1] * signPackageTime / 12;
        return String.format("%.2f", totalPrice);
    }

    public String getTotalOldPrice(int signPackageTime) {
        // Applies the same twelfths scaling to the original total.
        totalOldPrice = dealWithPrice()[0] * signPackageTime / 12;
        return String.format("%.2f", totalOldPrice);
    }

    //返回总价，[0]原价 [1]现价
    private double[] dealWithPrice() {
        // In mode 0, each row is priced by its bag's PRICE_LEVEL. A level "0" bag counts its
        // checked header, and other bags count their checked items. For example, bag A (level "0",
        // checked header at 100/80) and bag B (level "1", checked item at 30/25, unchecked item at
        // 20/15) give an original total of 130 and a current total of 105.
        if (IsPersonalized == 0) {
            double totalPrice = 0;
            double totalOldPrice = 0;
            for (HSEServiceBag.ServiceItemListBean hseServiceBag : HSEServiceBages) {
                if (hseServiceBag.getPRICE_LEVEL().equals("0")){
                    if (hseServiceBag.isServiceType() && hseServiceBag.isCheck()) {
                        totalOldPrice += hseServiceBag.getPRICE();
                        totalPrice += hseServiceBag.getCURRENT_PRICE();
                    }
                }else {
                    if (!hseServiceBag.isServiceType() && hseServiceBag.isCheck()) {
                        totalOldPrice += hseServiceBag.getPRICE();
                        totalPrice += hseServiceBag.getCURRENT_PRICE();
                    }
                }
            }
            return new double[]{totalOldPrice, totalPrice};
        } else if (IsPersonalized == 1) {
            //定制套餐价格
            double totalPrice = 0;
            // Mode 1 sums checked headers only; item prices are ignored.
            double totalOldPrice = 0;
            for (HSEServiceBag.ServiceItemListBean hseServiceBag : HSEServiceBages) {
                if (hseServiceBag.isServiceType() && hseServiceBag.isCheck()) {
                    totalOldPrice += hseServiceBag.getPRICE();
                    totalPrice += hseServiceBag.getCURRENT_PRICE();
                }
            }
            return new double[]{totalOldPrice, totalPrice};
        } else {
            //个性化套餐价格
            double totalPrice = 0;
            // Other modes sum checked item rows bag by bag, so only items whose bag has a header
            // row count; the headers' own prices are ignored.
            double totalOldPrice = 0;
            List<HSEServiceBag.ServiceItemListBean> packageList = HSEServiceBages.stream().filter(HSEServiceBag.ServiceItemListBean::isServiceType).collect(Collectors.toList());
            for (HSEServiceBag.ServiceItemListBean HSEServiceBag : packageList) {

                {
                    List<HSEServiceBag.ServiceItemListBean> HSEServiceItems = HSEServiceBages.stream().filter(t -> !t.isServiceType() && t.getSERVICE_BAG_ID().equals(HSEServiceBag.getSERVICE_BAG_ID()) && t.isCheck()).collect(Collectors.toList());
                    for (HSEServiceBag.ServiceItemListBean HSEServiceItem : HSEServiceItems) {
                        totalOldPrice += HSEServiceItem.getPRICE();
                        totalPrice += HSEServiceItem.getCURRENT_PRICE();
                    }
                }
            }
            return new double[]{totalOldPrice, totalPrice};
        }
    }

    /**
     * Asks the server whether the row may be signed for the given dates. It sends the item ID for
     * item rows, the package ID for headers in mode 0 and the bag ID for headers in mode 1; for
     * headers in other modes, neither ID is set. Both callbacks dismiss the progress dialog.
     */
    private void CanSignPackageItem(final HSEServiceBag.ServiceItemListBean serviceItem, String FromTime, String ToTime) {
        DialogMaker.showProgressDialog(mContext, "处理中");
        String url = Contants.APIURL.POST_CANSIGNPACKAGEITEM.getUrl();
        CanSignPackageItemParam param = new CanSignPackageItemParam();
        if (serviceItem.isServiceType()) {
            if (IsPersonalized == 0) {
                param.setPackageId(HSEServicePackage.getSERVICE_PACKAGE_ID());
            } else if (IsPersonalized == 1) {
                param.setBagId(serviceItem.getSERVICE_BAG_ID());
            }
        } else {
            param.setItemId(serviceItem.getSERVICE_ITEM_ID());
        }
        param.setFromTime(FromTime);
        param.setToTime(ToTime);
        final RequestEntity rEntity = new RequestEntity();
        rEntity.setAuthen(true);
        rEntity.setReqData(param);
        OkHttpUtils.postString().url(url).headers(rEntity.getHeader()).content(rEntity.getBody()).build().execute(new JsonCallBack<ResponseEntity<String>>() {

            @Override
            public void onError(Call call, Exception e, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                ToastUtil.showLongToast("服务器繁忙，请稍后尝试。");
            }

            @Override
            public void onResponse(ResponseEntity<String> response, RequestCall requestCall) {
                DialogMaker.dismissProgressDialog();
                // Only on success is the row checked. In mode 1, checking a header also checks all
                // its items and marks them required, after which clicks cannot uncheck them. The
                // refresh and recompute then report to the listener.
                if (response.isOK()) {
                    serviceItem.setCheck(true);
                    if (serviceItem.isServiceType()) {
                        if (IsPersonalized == 1) {
                            checkItemsWithPackageId(serviceItem.getSERVICE_BAG_ID(), true, true);
                        }
                    }

                    notifyDataSetChanged();
                    calculationPrice();
                } else {
                    // On refusal, the server's error message appears in a centered dialog whose
                    // two buttons both just close it, and the row stays unchecked.
                    final NoticeDialog mNoticeDialog = new NoticeDialog(mContext);
                    mNoticeDialog.setLinearLayoutInputVisible(false);
                    mNoticeDialog.setNoticeContent(response.getErrorMsg());
                    mNoticeDialog.setCancelButtonText("取消");
                    mNoticeDialog.setSubmitButtonText("确定");
                    mNoticeDialog.setSubmitListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mNoticeDialog.dismiss();
                        }
                    });
                    mNoticeDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mNoticeDialog.dismiss();
                        }
                    });
                    mNoticeDialog.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER,
                            0, 0);
                }
            }
        });
    }

    /**
     * Returns true when every item row of packageId is checked. A bag with no items also returns
     * true, since 0 equals 0.
     */
    private boolean checkItemsIsAllCheckByPackageId(String packageId) {
        long checkAllItemCount = HSEServiceBages.stream().filter(t -> !t.isServiceType() && t.getSERVICE_BAG_ID().equals(packageId)).count();
        long checkItemCount = HSEServiceBages.stream().filter(t -> !t.isServiceType() && t.getSERVICE_BAG_ID().equals(packageId) && t.isCheck()).count();
        return checkAllItemCount == checkItemCount;
    }
}
