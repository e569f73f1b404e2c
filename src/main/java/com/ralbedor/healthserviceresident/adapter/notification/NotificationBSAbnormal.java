/*
 * Draws an abnormal blood-sugar, temperature or heart-rate notification, claiming three message
 * types. It shows the first line of the text as a red title, then the test time. It then reads the
 * single Value parameter and pairs it with a two-line label naming the measure and its unit. The
 * level icon and the square selection checkbox follow the same rules as the other notification
 * rows.
 */
package com.ralbedor.healthserviceresident.adapter.notification;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ItemViewDelegate;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.utils.ToolsUtils;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.util.Map;

public class NotificationBSAbnormal implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_notify_bs_abnormal;
    }

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        return "notify_sys_bs_abnormal".equals(item.getType()) || "notify_sys_temp_abnormal".equals(item.getType()) || "notify_sys_hr_abnormal".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> message, int position) {
        holder.setTextColorRes(R.id.tv_title, R.color.red);
        // Text after the first newline is dropped, as in the blood-pressure row.
        holder.setText(R.id.tv_title, message.getText().split("\\n")[0]);
        holder.setVisibleOrGone(R.id.tv_info, false);
        Object yJCSJ = getParamsFromKey("TestTime", message);
        if (yJCSJ != null) {
            holder.setText(R.id.tv_time, "检测时间:" + yJCSJ);
        }
        // All three types read the same Value key and differ only in the label. A missing value
        // leaves both the label and the value unset.
        if ("notify_sys_bs_abnormal".equals(message.getType())) {
            Object yXT = getParamsFromKey("Value", message);
            if (yXT != null) {
                holder.setText(R.id.tv_unit,setBPValues("血糖:\n(单位:mmol/L)"));
                holder.setText(R.id.tv_value, yXT.toString());
            }
            ToolsUtils.setLevelIcon(holder, message);
        } else if ("notify_sys_temp_abnormal".equals(message.getType())) {
            Object yTW = getParamsFromKey("Value", message);
            if (yTW != null) {
                holder.setText(R.id.tv_unit,setBPValues("体温:\n(单位:摄氏度)"));
                holder.setText(R.id.tv_value, yTW.toString());
            }
            ToolsUtils.setLevelIcon(holder, message);
        } else if ("notify_sys_hr_abnormal".equals(message.getType())) {
            Object yXL = getParamsFromKey("Value", message);
            if (yXL != null) {
                holder.setText(R.id.tv_unit,setBPValues("心率:\n(单位:次/分钟)"));
                holder.setText(R.id.tv_value, yXL.toString());
            }
            ToolsUtils.setLevelIcon(holder, message);
        }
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
     * Shrinks everything from the opening bracket to the end to 12dp. In "血糖:\n(单位:mmol/L)" the
     * bracket is at index 4 and the span ends at the length, 15, so the whole second line is drawn
     * smaller.
     */
    private SpannableStringBuilder setBPValues(String name) {
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        builder.setSpan(new AbsoluteSizeSpan(12,true),builder.toString().indexOf("("),builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Returns null when the message, its parameter map or the key is missing, so each branch needs
     * only one check.
     */
    private Object getParamsFromKey(String key, NotificationMessage<Map<String, Object>> message) {
        return (message != null && message.getParams() != null) ? message.getParams().get(key): null;
    }
}
