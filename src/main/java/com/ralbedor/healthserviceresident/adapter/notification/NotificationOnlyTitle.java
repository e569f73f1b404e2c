/*
 * Shows plain text notifications as a single title line with a time, a level icon and the shared
 * selection checkbox, using a title-only layout.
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
 * 消息仅显示标题
 */

public class NotificationOnlyTitle implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {
    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Claims the plain text type and the two "no update" reminder types, all of which show
        // only getText as the title.
        return "notify_text_only".equals(item.getType()) || "notify_sys_bp_no_update".equals(item.getType())
                || "notify_sys_bs_no_update".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> t, int position) {
        // The message text goes into tv_title because this layout has no separate content view.
        holder.setText(R.id.tv_title, t.getText());
        holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(t.getNotification().getTime(), true));
        // The level icon is set by ToolsUtils from the message itself, so this delegate does not
        // choose the icon.
        ToolsUtils.setLevelIcon(holder, t);
        // The checkbox is shown and drawn checked or unchecked only while selection mode is on;
        // otherwise it is gone.
        if (t.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, t.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_notify_only_title;
    }
}
