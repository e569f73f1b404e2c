/*
 * Draws the nested package rows built by MySignRecordAdapter.initFwbInfo, each showing a name and
 * a price string. Personalized rows (package name "个性化套餐") look up the matching package by id in
 * the list from FamilyDoctorSignUtils.getGxhFwb. Their price is the sum of count × unit price over
 * that package's child items, shown as "×1". Other rows show their unit price times their selected
 * count. The time text is cleared on every bind.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.FamilyDoctorSignUtils;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.FwbxxCustomBean;
import com.ralbedor.healthserviceresident.vo.familydoctorsign.GetFwbxxBean;

import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.Formatter;
import java.util.List;
import java.util.Optional;

public class SignPackageItem extends RecyclerView.Adapter<SignPackageItem.RecyclerHolder> {

    private Context mContext;
    private ArrayList<FwbxxCustomBean> arrayList = new ArrayList<>();
    //存放所有的个性化服务包集合
    private List<GetFwbxxBean.FwbDTO> gxhFwb = FamilyDoctorSignUtils.getGxhFwb();


    public SignPackageItem(Context context, ArrayList<FwbxxCustomBean> arrayList) {
        mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.listitem_package, viewGroup, false);
        return new RecyclerHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        FwbxxCustomBean bean = arrayList.get(position);
        holder.tv_title.setText(bean.getMc());

        // Every row built by initFwbInfo has its package name set, so the equals call does not
        // meet a null there.
        if (bean.getPackageName().equals("个性化套餐")) {
            //个性化套餐
            String price = "";
            // If the personalized list is null or has no package with this id, price stays empty
            // and the row reads "¥*1".
            if (gxhFwb != null) {
                //Lambda表达式获取当前所选个性化套餐
                Optional<GetFwbxxBean.FwbDTO> first = gxhFwb.stream().filter(item -> item.getId().equals(bean.getId())).findFirst();
                //Lambda表达式获取选中个性化服务项金额总和
                if (first.isPresent()) {
                    // Child items with count 2 at "15" and count 1 at "20.5" sum to 50.5. A
                    // non-numeric price makes parseDouble throw NumberFormatException.
                    DoubleSummaryStatistics summaryStatistics = first.get().getChildfwx().stream().mapToDouble(item -> item.getSelectItemNum() * Double.parseDouble(item.getJg())).summaryStatistics();
                    // Formatted to two decimals, so 50.5 is shown as "¥50.50*1".
                    price = new Formatter().format("%.2f", summaryStatistics.getSum()).toString();
                }
            }
            //个性化套餐只选中一种服务包
            holder.tv_price.setText("¥" + price + "*1");

        } else {
            //非个性化套餐
            holder.tv_price.setText("¥" + bean.getJgDouble() + "*" + bean.getSelectItemNum());
        }
        // Cleared on every bind so a recycled holder shows no leftover text.
        holder.tv_time.setText("");
    }

    class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_price;
        TextView tv_time;

        private RecyclerHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_price = view.findViewById(R.id.tv_price);
            tv_time = view.findViewById(R.id.tv_time);

        }
    }

}
