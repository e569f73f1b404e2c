/*
 * Renders four notification types into one shared list item layout for a delegate-based recycler
 * adapter. isForViewType claims an item by its type string. convert then fills the title, icon,
 * content, time and footer for that type, reading some values from the message text and others
 * from its params map. It finishes by applying the selection checkbox state shared by all types.
 * Param lookups go through getParamsFromKey, which yields null when the message or its map is
 * absent, so each caller checks the value with instanceof before using it.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import android.text.TextUtils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;
import com.netease.nim.uikit.common.util.sys.TimeUtil;

import java.util.Map;

public class NotificationNorItemDelegate implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        // Compares against literals, so a null type simply matches nothing. The fourth type
        // accepted here is the one handled by the final else branch of convert.
        return "notify_sys_leyun_notification".equals(item.getType()) || "notify_assessment".equals(item.getType())
                || "notify_sys_iot_inspection_result".equals(item.getType()) || "notify_twocancer_async".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> t, int position) {
        // Every branch sets the visibility of the views it uses, because a recycled holder may
        // still carry the state of a different notification type.
        if ("notify_sys_leyun_notification".equals(t.getType())) {
            // Map keys are case-sensitive: this branch reads "title" and "url", the assessment
            // branch reads "Title" and "Content", and the last branch reads "URL".
            Object titleObj = getParamsFromKey("title", t);
            if (titleObj instanceof String) {
                holder.setText(R.id.tv_title, (String) titleObj);
            }
            holder.setImageResource(R.id.iv_head, R.drawable.notify_leyun);
            holder.setText(R.id.tv_content, t.getText());
            holder.setVisibleOrGone(R.id.tv_content, true);
            holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(t.getNotification().getTime(), true));
            Object urlObj = getParamsFromKey("url", t);
            // The footer link is hidden when url is missing, is not a String, or is empty. For
            // example, a url value of "" hides tv_foot and the divider.
            if (!(urlObj instanceof String) || TextUtils.isEmpty(((String) urlObj))) {
                holder.setVisibleOrGone(R.id.tv_info, false);
                holder.setVisibleOrGone(R.id.view_divider, false);
                holder.setVisibleOrGone(R.id.tv_foot, false);
            } else {
                // A usable url shows the footer layout, divider and link text while tv_info stays
                // hidden.
                holder.setVisibleOrGone(R.id.footer_layout, true);
                holder.setVisibleOrGone(R.id.view_divider, true);
                holder.setVisibleOrGone(R.id.tv_foot, true);
                holder.setVisibleOrGone(R.id.tv_info, false);
                holder.setText(R.id.tv_foot, "查看详情");
            }
        } else if ("notify_assessment".equals(t.getType())) { //评估
            // Title and content come from params rather than getText, so a missing or non-String
            // value leaves the view's text unchanged.
            Object title = getParamsFromKey("Title", t);
            if (title instanceof String) {
                holder.setText(R.id.tv_title, (String) title);
            }
            holder.setImageResource(R.id.iv_head, R.drawable.tongzhi_wenjuan);
            Object content = getParamsFromKey("Content", t);
            if (content instanceof String) {
                holder.setText(R.id.tv_content, (String) content);
            }
            holder.setVisibleOrGone(R.id.tv_content, true);
            holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(t.getNotification().getTime(), true));
            holder.setVisibleOrGone(R.id.footer_layout, true);
            holder.setVisibleOrGone(R.id.tv_info, false);
            holder.setText(R.id.tv_foot, "查看详情");
        } else if ("notify_twocancer_async".equals(t.getType())) { //"双癌筛查"
            // This type uses a fixed title string, and its body comes from the message text.
            holder.setText(R.id.tv_title, "通知");
            holder.setImageResource(R.id.iv_head, R.drawable.tongzhi_wenjuan);
            holder.setText(R.id.tv_content, t.getText());
            holder.setVisibleOrGone(R.id.tv_content, true);
            holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(t.getNotification().getTime(), true));
            holder.setVisibleOrGone(R.id.footer_layout, true);
            holder.setVisibleOrGone(R.id.tv_info, false);
            holder.setText(R.id.tv_foot, "查看详情");
        } else {
            holder.setImageResource(R.id.iv_head, R.drawable.lv2);
            holder.setText(R.id.tv_title, "肺癌筛查CT检验报告");
            holder.setVisibleOrGone(R.id.tv_content, true);
            holder.setText(R.id.tv_content, t.getText());
            holder.setText(R.id.tv_time, TimeUtil.getTimeShowString(t.getNotification().getTime(), true));
            // Same footer rule as the first branch, but this branch reads the key "URL".
            Object urlObj = getParamsFromKey("URL", t);
            if (!(urlObj instanceof String) || TextUtils.isEmpty(((String) urlObj))) {
                holder.setVisibleOrGone(R.id.tv_info, false);
                holder.setVisibleOrGone(R.id.view_divider, false);
                holder.setVisibleOrGone(R.id.tv_foot, false);
            } else {
                holder.setVisibleOrGone(R.id.footer_layout, true);
                holder.setVisibleOrGone(R.id.tv_info, false);
                holder.setText(R.id.tv_foot, "查看详情");
            }
        }
        // In selection mode the checkbox is shown and its background reflects isChecked; otherwise
        // it is removed from the layout.
        if (t.isShowCheckBox()) {
            holder.setVisibleOrGone(R.id.ch_state, true);
            holder.setBackgroundRes(R.id.ch_state, t.isChecked() ? R.drawable.ic_checkbox_on_rect : R.drawable.ic_checkbox_off_rect);
        } else {
            holder.setVisibleOrGone(R.id.ch_state, false);
        }
    }

    /**
     * Returns null when the item, its params map or the key is missing. A null result fails every
     * instanceof check in convert.
     */
    private Object getParamsFromKey(String key, NotificationMessage<Map<String, Object>> item) {
        if (item != null && item.getParams() != null) {
            return item.getParams().get(key);
        }
        return null;
    }

    @Override
    public int getItemViewLayoutId() {
        // All four types share this single layout, so every view id used in convert must exist in
        // it.
        return R.layout.listitem_notification_nor;
    }
}
