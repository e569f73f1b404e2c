/*
 * Renders follow-up, referral, transfer-check and health-evaluation notifications into a detail
 * layout. isForViewType accepts exactly those four type strings. convert sets a fixed title and
 * footer label per type, then fills the message, time, level icon, colours and selection checkbox.
 * The steps after the type branches are the same for every accepted type.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.Map;

/**
 * 随访,转诊,转检,健康评估   带有详细信息
 */

public class NotificationVisitItemDelegate implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Compares each type as a literal, so a null type matches nothing.
        return "notify_sys_fv_info".equals(item.getType()) || "notify_sys_transfer_treatment".equals(item.getType())
                || "notify_sys_transfer_check".equals(item.getType())
                || "notify_sys_health_evaluation".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> t, int position) {
        // tv_info is hidden for all four types. It is cleared up front because holders are
        // recycled between items.
        holder.setVisibleOrGone(R.id.tv_info, false);
        // Only the title and footer label differ by type. The follow-up type gets a rating prompt,
        // and the others get a details link.
        if ("notify_sys_fv_info".equals(t.getType())) {
            holder.setText(R.id.tv_foot, "前往评分");
            holder.setText(R.id.tv_title, "随访评价邀请");
        } else if ("notify_sys_transfer_treatment".equals(t.getType())) {
            holder.setText(R.id.tv_foot, "查看详情");
            holder.setText(R.id.tv_title, "转诊单");
        } else if ("notify_sys_transfer_check".equals(t.getType())) {
            holder.setText(R.id.tv_foot, "查看详情");
            holder.setText(R.id.tv_title, "转检单");
        } else if ("notify_sys_health_evaluation".equals(t.getType())) {
            holder.setText(R.id.tv_foot, "查看详情");
            holder.setText(R.id.tv_title, "健康评估");
        }
        // The body text sits in tv_msg, not tv_content as in the other detail delegate.
        holder.setText(R.id.tv_msg, t.getText());
        holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(t.getNotification().getTime(), true));
        ToolsUtils.setLevelIcon(holder, t);
        // ToolsUtils chooses the foreground and background from the message, after the text views
        // have been filled.
        ToolsUtils.setForegroundAndBackground(holder, t);
        // Selection mode shows the checkbox with a checked or unchecked background; otherwise it
        // is hidden.
        if (t.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, t.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.listitem_notification_detail;
    }
}
