/*
 * Draws a proxy appointment-registration notification. It claims messages of type
 * notify_sys_proxy_appointment and writes a fixed title. It then fills in the hospital,
 * department, doctor, date and time from the message's parameter map, skipping any value that is
 * absent. The level icon and the square selection checkbox are set last from the message's own
 * state.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.util.Map;

public class NotificationAgencyReservation implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_notify_agency_reservation;
    }

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Comparing from the constant side means a message with a null type is simply not claimed.
        return "notify_sys_proxy_appointment".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> mapNotificationMessage, int position) {
        holder.setText(R.id.tv_title,"代理预约挂号成功");
        holder.setVisibleOrGone(R.id.tv_info,false);
        Object yDate = getParamsFromKey("AppointmentDate",mapNotificationMessage);
        Object yTime = getParamsFromKey("AppointmentTime",mapNotificationMessage);
        // Date and time are written only as a pair; if either one is missing, none of the three
        // time fields is touched.
        if (yDate != null && yTime != null) {
            holder.setText(R.id.tv_time, yDate + " " + yTime);
            // Prefixing an empty string turns any parameter object into its string form for
            // setText.
            holder.setText(R.id.tv_value3, ""+yDate);
            holder.setText(R.id.tv_value4, ""+yTime);
        }
        Object yYYMC = getParamsFromKey("Hospital",mapNotificationMessage);
        if (yYYMC != null) {
            holder.setText(R.id.tv_value0,""+yYYMC);
        }
        Object yKSMC = getParamsFromKey("Department",mapNotificationMessage);
        if (yKSMC!= null) {
            holder.setText(R.id.tv_value1, ""+yKSMC);
        }
        Object yYSXM = getParamsFromKey("DocName",mapNotificationMessage);
        if (yYSXM != null) {
            holder.setText(R.id.tv_value2, ""+yYSXM);
        }
        ToolsUtils.setLevelIcon(holder,mapNotificationMessage);
        //方形checkbox
        if (mapNotificationMessage.isShowCheckBox()) {
            // The checkbox appears only when the message asks for it, with the on or off drawable
            // taken from isChecked. Otherwise it is hidden explicitly.
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, mapNotificationMessage.isChecked() ?
                    R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    /**
     * Returns null when the message, its parameter map or the key is absent, so each caller needs
     * only a null check.
     */
    private Object getParamsFromKey(String key, NotificationMessage<Map<String, Object>> message) {
        return (message != null && message.getParams() != null) ? message.getParams().get(key): null;
    }
}
