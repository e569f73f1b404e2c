/*
 * Draws a doctor signing-request or family-group invitation notification. The title is chosen by
 * message type, and the full message text goes into the info line. The apply time is shown when
 * the ApplyTime parameter is present and hidden when it is not. The level icon and the square
 * selection checkbox are then set from the message.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.util.Map;

public class NotificationDoctorSignAdFamilyInvitation implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_notify_doc_sign;
    }

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        return "notify_sys_sign_result".equals(item.getType()) || "notify_sys_in_family".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> message, int position) {
        // Any claimed type other than notify_sys_sign_result gets the invitation title; given
        // isForViewType, that can only be notify_sys_in_family.
        if ("notify_sys_sign_result".equals(message.getType())){
            holder.setText(R.id.tv_title, "签约申请");
        }else {
            holder.setText(R.id.tv_title, "家庭组邀请");
        }
        // Unlike the abnormal-value rows, this row keeps the info line visible and shows the whole
        // text, newlines included.
        holder.setVisibleOrGone(R.id.tv_info,true);
        holder.setText(R.id.tv_info,message.getText());
            Object yCreateTime = getParamsFromKey("ApplyTime", message);
        if (yCreateTime != null) {
            holder.setText(R.id.tv_time,  "申请时间:" + yCreateTime);
        }else {
            holder.setVisibleOrGone(R.id.tv_time,false);
        }
        ToolsUtils.setLevelIcon(holder,message);
        //方形checkbox
        if (message.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, message.isChecked() ?
                    R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    /**
     * Returns null when the message, its parameter map or the key is missing.
     */
    private Object getParamsFromKey(String key, NotificationMessage<Map<String, Object>> message) {
        return (message != null && message.getParams() != null) ? message.getParams().get(key): null;
    }
}
