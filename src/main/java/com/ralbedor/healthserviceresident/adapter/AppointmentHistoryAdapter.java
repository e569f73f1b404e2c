/*
 * Fills each row of an appointment-history list from an ApqAppointmentOrder: organisation,
 * registration date, fee and patient name. It then sets a payment button whose text, color and
 * background follow the pay status and the pay time window, and a status label taken from the
 * operation status. getView reuses rows through the ViewHolder stored in the view's tag, so each
 * bind has to reset or overwrite every field a branch may change. Time checks go through DateUtil
 * with the pattern held in dateFormat.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.utils.DateUtil;
import com.ralbedor.healthserviceresident.vo.appointment.lhjk.ApqAppointmentOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：预约历史
 */

public class AppointmentHistoryAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list and the adapter reads it directly, so
     * changes to that list show once the adapter is notified.
     */
    private List<ApqAppointmentOrder> arrayList = new ArrayList<>();
    private Context mContext;
    private AdapterInterface adapterInterface;

    public interface AdapterInterface {
        void tv_FZYYOnClick(int i);
    }

    /**
     * This pattern is handed to every DateUtil call together with the order's time strings.
     */
    private String dateFormat = "yyyy-MM-dd HH:mm:ss";

    public void setAdapterInterface(AdapterInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    public AppointmentHistoryAdapter(Context mContext, List<ApqAppointmentOrder> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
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
     * Holds the row's view lookups so findViewById runs once per inflated row, not on every bind.
     */
    public static class ViewHolder {
        TextView tv_group_name, tv_date, tv_department, tv_info2, tv_price, tv_people, tv_state, tv_pay;
        ImageView iv_daili;
        LinearLayout ll_appoint_order;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ApqAppointmentOrder listBean = arrayList.get(i);
        ViewHolder holder = null;
        // A new row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.appointment_history_item, null);
            holder = new ViewHolder();
            holder.tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_department = (TextView) view.findViewById(R.id.tv_department);
            holder.tv_price = (TextView) view.findViewById(R.id.tv_price);
            holder.tv_people = (TextView) view.findViewById(R.id.tv_people);
            holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            holder.tv_pay = (TextView) view.findViewById(R.id.tv_pay);
            holder.iv_daili = (ImageView) view.findViewById(R.id.iv_daili);
            holder.tv_info2 = (TextView) view.findViewById(R.id.tv_info2);
            holder.ll_appoint_order = (LinearLayout) view.findViewById(R.id.ll_appoint_order);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The pay-prompt block starts hidden on every bind and only a branch that offers payment
        // shows it, so a recycled row never keeps an earlier prompt.
        holder.ll_appoint_order.setVisibility(View.GONE);


        holder.tv_group_name.setText(listBean.getOrgName());
        holder.tv_date.setText("挂号日期:" + listBean.getRegistrationDate());
        // The department is always shown empty, so a recycled row cannot keep old text.
        holder.tv_department.setText("");
        holder.tv_price.setText(listBean.getMedicalFee() + "元");
        holder.tv_people.setText(listBean.getPatientName());

        //支付状态 0缴费中1待缴费2已缴费
        if (listBean.getPayStatus() == 0) {
            // For status 0, when DateUtil.isBeforeLastTime accepts the start and end times, the
            // row offers payment and shows the pay window. Otherwise isBeforeStartTime chooses
            // between "not yet time" and "timed out", both gray with the prompt hidden.
            boolean before = DateUtil.isBeforeLastTime(listBean.getPayStartTime(), listBean.getPayEndTime(), dateFormat);
            if (before) {
                holder.tv_pay.setText("去支付");
                holder.tv_pay.setTextColor(mContext.getResources().getColor(R.color.green_item));
                holder.tv_pay.setBackgroundResource(R.drawable.rect_stroke_green_corner_20dp);
                //当处于去支付状态时展示
                holder.ll_appoint_order.setVisibility(View.VISIBLE);
                holder.tv_info2.setText(listBean.getPayStartTime() + "至" + listBean.getPayEndTime() + "，请及时支付");

            } else {
                boolean time_before = DateUtil.isBeforeStartTime(listBean.getPayStartTime(), dateFormat);
                if (time_before) {
                    //未到支付时间
                    holder.tv_pay.setText("未到时间");
                    holder.tv_pay.setTextColor(mContext.getResources().getColor(R.color.gray_item));
                    holder.tv_pay.setBackgroundResource(R.drawable.rect_stroke_gray_corner_20dp);
                    holder.ll_appoint_order.setVisibility(View.GONE);
                } else {
                    //已超时
                    holder.tv_pay.setText("已超时");
                    holder.tv_pay.setTextColor(mContext.getResources().getColor(R.color.gray_item));
                    holder.tv_pay.setBackgroundResource(R.drawable.rect_stroke_gray_corner_20dp);
                    holder.ll_appoint_order.setVisibility(View.GONE);
                }

            }
        }
        // payStatus 1 checks against payTimeExpire instead of payEndTime, but the prompt text
        // still shows payEndTime. Like status 0, it resets the background.
        if (listBean.getPayStatus() == 1) {
            // Unlike status 0, there is no not-yet-open case here: a false result always shows
            // "timed out".
            boolean before = DateUtil.isBeforeLastTime(listBean.getPayStartTime(), listBean.getPayTimeExpire(), dateFormat);
            if (before) {
                holder.tv_pay.setText("去支付");
                holder.tv_pay.setTextColor(mContext.getResources().getColor(R.color.green_item));
                holder.tv_pay.setBackgroundResource(R.drawable.rect_stroke_green_corner_20dp);
                //当处于去支付状态时展示
                holder.ll_appoint_order.setVisibility(View.VISIBLE);
                holder.tv_info2.setText(listBean.getPayStartTime() + "至" + listBean.getPayEndTime() + "，请及时支付");
            } else {
                //已超时
                holder.tv_pay.setText("已超时");
                holder.tv_pay.setTextColor(mContext.getResources().getColor(R.color.gray_item));
                holder.tv_pay.setBackgroundResource(R.drawable.rect_stroke_gray_corner_20dp);
                holder.ll_appoint_order.setVisibility(View.GONE);
            }

        }
        // Status 2 shows "paid" in gray. A pay status other than 0, 1 or 2 sets nothing on tv_pay,
        // leaving whatever a recycled row showed.
        if (listBean.getPayStatus() == 2) {
            holder.tv_pay.setText("已支付");
            holder.tv_pay.setTextColor(mContext.getResources().getColor(R.color.gray_item));
            holder.tv_pay.setBackgroundResource(R.drawable.rect_stroke_gray_corner_20dp);
            holder.ll_appoint_order.setVisibility(View.GONE);
        }

        //订单状态0预约成功1取消预约2号 挂号成功3 就诊成功 4 挂号失败
        if (listBean.getOperationStatus() == 0) {
            // Only operation status 0 is green; statuses 1 to 4 are gray. Any other value leaves
            // tv_state as the recycled row had it.
            holder.tv_state.setText("已预约");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.green_item));
        }
        if (listBean.getOperationStatus() == 1) {
            holder.tv_state.setText("已取消");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.gray_item));
        }
        if (listBean.getOperationStatus() == 2) {
            holder.tv_state.setText("已挂号");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.gray_item));
        }
        if (listBean.getOperationStatus() == 3) {
            holder.tv_state.setText("已就诊");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.gray_item));
        }
        if (listBean.getOperationStatus() == 4) {
            holder.tv_state.setText("挂号失败");
            holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.gray_item));
        }
        // The icon keeps its space in the layout but is never shown.
        holder.iv_daili.setVisibility(View.INVISIBLE);
        return view;
    }
}
