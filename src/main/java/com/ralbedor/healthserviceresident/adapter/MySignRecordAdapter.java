/*
 * Shows a list of sign records, one row per record, each with team name, member name, masked
 * phone, address, total price, status and a nested list of service-package rows drawn by
 * SignPackageItem. When a list arrives, through the constructor or setDatas, every record is given
 * a flat package list built by initFwbInfo before any row is bound. onBindViewHolder reads the
 * status code (ztbm) and the renewal flag (xybz) to choose the second button's label and whether
 * the info icon shows. Both button clicks are passed on to the IAdapterInterface listener set by
 * setiAdapterInterface, together with the button's current label and the record.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.utils.IdcardUtils;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetSignsListBean;
import com.ralbedor.healthserviceresident.widget.popwindow.familydoctorsign.FamilyDoctorSignInfoWindow;

import java.util.ArrayList;
import java.util.List;

public class MySignRecordAdapter extends RecyclerView.Adapter<MySignRecordAdapter.RecyclerHolder> {
    /**
     * Replaced by the list passed in, which is kept as given rather than copied; the records in it
     * are changed by setFwbList.
     */
    private List<GetSignsListBean> arrayList = new ArrayList<>();
    private Context mContext;
    private IAdapterInterface iAdapterInterface;


    public MySignRecordAdapter(Context context, List<GetSignsListBean> arrayList) {
        mContext = context;
        // The loop below runs over the argument itself, so a null list throws NullPointerException
        // here.
        this.arrayList = arrayList;
        //初始化服务包信息
        for (GetSignsListBean item : this.arrayList) {
            // Each record gets the list built by initFwbInfo, which onBindViewHolder later reads
            // back through getFwbList to feed the nested adapter.
            item.setFwbList(initFwbInfo(item));
        }
    }

    public void setDatas(List<GetSignsListBean> arrayList) {
        this.arrayList = arrayList;
        //初始化服务包信息
        for (GetSignsListBean item : this.arrayList) {
            item.setFwbList(initFwbInfo(item));
        }
        // Called only after every record has its package list, so rebinding rows always finds the
        // built lists.
        notifyDataSetChanged();
    }

    /**
     * Both callbacks receive the button's displayed text, so the listener can tell which action
     * was chosen by its label.
     */
    public interface IAdapterInterface {
        void tvOperation1Click(String text, GetSignsListBean signsListBean);

        void tvOperation2Click(String text, GetSignsListBean signsListBean);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_sign_record, viewGroup, false);
        return new RecyclerHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        final GetSignsListBean signsListBean = arrayList.get(position);
        holder.tv_group_name.setText(signsListBean.getQytdmc());
        holder.tv_member_name.setText(signsListBean.getXm());
        // The raw phone number goes through IdcardUtils.makeMobilePassword before it is shown.
        holder.tv_member_phone.setText(IdcardUtils.makeMobilePassword(signsListBean.getSjhm()));
        holder.tv_member_address.setText(signsListBean.getJzdxxdz());
        // The total price is shown after a yuan sign, for example "¥" followed by the value of
        // getZjg.
        holder.tv_price.setText("¥" + signsListBean.getZjg());
        holder.tv_sign_state.setText(signsListBean.getZtmc());

        // A fresh layout manager is set on the nested list at every bind.
        holder.recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        if (signsListBean.getFwbList() != null) {
            SignPackageItem packageItem = new SignPackageItem(mContext, signsListBean.getFwbList());
            holder.recyclerview.setAdapter(packageItem);
        }
        // Rows are recycled, so every bind first resets the defaults: info icon hidden, first
        // button visible with "服务详情", second button hidden.
        holder.iv_info.setVisibility(View.GONE);

        holder.tv_operation1.setVisibility(View.VISIBLE);
        holder.tv_operation1.setText("服务详情");
        holder.tv_operation2.setVisibility(View.GONE);

        // The listener is attached on every bind, but the icon is visible only for the reapply
        // statuses below; it anchors a popup to the status text showing getJjyy.
        holder.iv_info.setOnClickListener(v -> {
            //查看订单失败后的失败原因
            FamilyDoctorSignInfoWindow window = new FamilyDoctorSignInfoWindow(mContext, holder.tv_sign_state, signsListBean.getJjyy());
            window.showPopupWindow();
        });
        //去支付
        if ("3".equals(signsListBean.getZtbm())) {
            holder.tv_operation2.setVisibility(View.VISIBLE);
            holder.tv_operation2.setText("去支付");
            holder.iv_info.setVisibility(View.GONE);
        }
        //申请待审核
        if ("1".equals(signsListBean.getZtbm())) {
            holder.tv_operation2.setVisibility(View.VISIBLE);
            holder.tv_operation2.setText("取消申请");
            holder.iv_info.setVisibility(View.GONE);
        }
        //重新申请
        if ("2".equals(signsListBean.getZtbm())
                || "4".equals(signsListBean.getZtbm()) || "5".equals(signsListBean.getZtbm())) {
            holder.tv_operation2.setVisibility(View.VISIBLE);
            holder.tv_operation2.setText("重新申请");
            holder.iv_info.setVisibility(View.VISIBLE);
        }
        //续约
        if ("1".equals(signsListBean.getXybz())) {
            holder.tv_operation2.setVisibility(View.VISIBLE);
            holder.tv_operation2.setText("续约");
            holder.iv_info.setVisibility(View.GONE);
        }
        // The label is read when the click happens, not when the listener is bound, so it always
        // matches what the user saw.
        holder.tv_operation1.setOnClickListener(v -> {
            if (iAdapterInterface != null) {
                iAdapterInterface.tvOperation1Click(holder.tv_operation1.getText().toString(), signsListBean);
            }
        });
        holder.tv_operation2.setOnClickListener(v -> {
            if (iAdapterInterface != null) {
                iAdapterInterface.tvOperation2Click(holder.tv_operation2.getText().toString(), signsListBean);
            }
        });

    }

    public void setiAdapterInterface(IAdapterInterface iAdapterInterface) {
        this.iAdapterInterface = iAdapterInterface;
    }

    /**
     * Looks up each child view once per inflated row so that binding does no findViewById calls.
     */
    static class RecyclerHolder extends RecyclerView.ViewHolder {

        TextView tv_operation1;
        TextView tv_operation2;
        ImageView iv_info;
        TextView tv_group_name;
        TextView tv_sign_state;
        RecyclerView recyclerview;
        TextView tv_member_name;
        TextView tv_member_phone;
        TextView tv_member_address;
        ImageView iv_head;
        TextView tv_price;

        private RecyclerHolder(View view) {
            super(view);
            tv_operation1 = view.findViewById(R.id.tv_operation1);
            tv_operation2 = view.findViewById(R.id.tv_operation2);
            tv_group_name = view.findViewById(R.id.tv_group_name);
            tv_sign_state = view.findViewById(R.id.tv_sign_state);
            iv_info = view.findViewById(R.id.iv_info);
            recyclerview = view.findViewById(R.id.recyclerview);
            tv_member_name = view.findViewById(R.id.tv_member_name);
            tv_member_phone = view.findViewById(R.id.tv_member_phone);
            tv_member_address = view.findViewById(R.id.tv_member_address);
            iv_head = view.findViewById(R.id.iv_head);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }

    /**
     * 初始化服务包信息
     */
    private ArrayList<FwbxxCustomBean> initFwbInfo(GetSignsListBean item) {
        // Rows are appended in a fixed order: basic packages, then personalized packages, then
        // à-la-carte items. Empty or null groups are skipped.
        ArrayList<FwbxxCustomBean> arrayList = new ArrayList<>();
        //基础服务包
        if (item.getJcFwb() != null && item.getJcFwb().size() > 0) {
            // One row per basic package, with type 0, category id 0 and a count of 1. The
            // remaining fields come from FamilyDoctorSignUtils.initFWBDataWithSigns.
            for (GetSignsListBean.FwbDto dto : item.getJcFwb()) {
                FwbxxCustomBean customBean = new FwbxxCustomBean();
                //服务包类型
                customBean.setFwblx(0);
                //服务项分类ID
                customBean.setFwxflId(0);
                //服务项分类名称
                customBean.setFwxflmc("基础套餐");
                //服务包名称
                customBean.setPackageName("基础套餐");
                //服务项已选择数量
                customBean.setSelectItemNum(1);
                arrayList.add(FamilyDoctorSignUtils.initFWBDataWithSigns(dto, customBean));
            }
        }
        //个性化服务包
        if (item.getGxhFwb() != null && item.getGxhFwb().size() > 0) {
            // Same as the basic rows except for the name "个性化套餐". SignPackageItem checks for that
            // exact name to compute these rows' price from the personalized package data.
            for (GetSignsListBean.FwbDto dto : item.getGxhFwb()) {
                FwbxxCustomBean customBean = new FwbxxCustomBean();
                //服务包类型
                customBean.setFwblx(0);
                //服务项分类ID
                customBean.setFwxflId(0);
                //服务项分类名称
                customBean.setFwxflmc("个性化套餐");
                //服务包名称
                customBean.setPackageName("个性化套餐");
                //服务项已选择数量
                customBean.setSelectItemNum(1);
                arrayList.add(FamilyDoctorSignUtils.initFWBDataWithSigns(dto, customBean));
            }
        }
        //点单式套餐
        if (item.getDdsFwx() != null && item.getDdsFwx().size() > 0) {
            // Each à-la-carte group expands into one row per entry in getFwxList, so two groups
            // with 3 and 2 items give 5 rows. A null getFwxList throws NullPointerException.
            for (GetSignsListBean.DdsFwxDTO dto : item.getDdsFwx()) {
                for (GetSignsListBean.FwxListDTO fwxListDTO : dto.getFwxList()) {
                    FwbxxCustomBean customBean = new FwbxxCustomBean();
                    customBean.setPackageName("点单式套餐");
                    customBean.setFwblx(2);
                    customBean.setFwxflmc(dto.getFwxflmc());
                    //服务项分类ID
                    customBean.setFwxflId(2);
                    // These rows are filled field by field instead of through
                    // initFWBDataWithSigns, and each takes its group's category name.
                    customBean.setId(fwxListDTO.getFwbid());
                    customBean.setBm(fwxListDTO.getFwxbm());
                    customBean.setMc(fwxListDTO.getFwxmc());
                    // The price is turned into a string by concatenation with an empty string.
                    customBean.setJg(fwxListDTO.getFwxjg() + "");
                    customBean.setJgbm(fwxListDTO.getFwxjgbm());
                    customBean.setJgfs(1);
                    // The selected count is the item's getFwcs value, not the fixed 1 used for
                    // basic and personalized rows.
                    customBean.setSelectItemNum(fwxListDTO.getFwcs());
                    arrayList.add(customBean);
                }
            }
        }
        return arrayList;
    }

}
