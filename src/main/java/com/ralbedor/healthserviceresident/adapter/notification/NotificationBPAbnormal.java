/*
 * Draws an abnormal blood-pressure or heart-sound notification, claiming two message types. It
 * writes the first line of the message text as a red title, then the test time, then three
 * labelled values. The labels and parameter keys depend on the message type. Each branch sets the
 * level icon. The square selection checkbox is shown, with its checked drawable, only when the
 * message asks for it.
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

public class NotificationBPAbnormal implements ItemViewDelegate<NotificationMessage<Map<String, Object>>> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_notify_bp_abnormal;
    }

    @Override
    public boolean isForViewType(NotificationMessage<Map<String, Object>> item, int position) {
        return "notify_sys_bp_abnormal".equals(item.getType()) || "notify_sys_heart_abnormal".equals(item.getType());
    }

    @Override
    public void convert(ViewHolder holder, NotificationMessage<Map<String, Object>> message, int position) {
        holder.setTextColorRes(R.id.tv_title, R.color.red);
        // Only the text before the first newline is shown. For example, "High\nDetail" becomes
        // "High", and text without a newline is shown whole.
        holder.setText(R.id.tv_title, message.getText().split("\\n")[0]);
        holder.setVisibleOrGone(R.id.llty_unit, true);
        holder.setVisibleOrGone(R.id.llty_value, true);
        holder.setVisibleOrGone(R.id.tv_info, false);
        Object yJCSJ = getParamsFromKey("TestTime", message);
        if (yJCSJ != null) {
            holder.setText(R.id.tv_time, "检测时间:" + yJCSJ);
        }
        // Blood-pressure messages read bp_high, bp_low and bp_heartRate, and each label's
        // bracketed unit is drawn smaller.
        if ("notify_sys_bp_abnormal".equals(message.getType())) {
            Object yGYZ = getParamsFromKey("bp_high", message);
            Object yDYZ = getParamsFromKey("bp_low", message);
            Object yMB = getParamsFromKey("bp_heartRate", message);
            if (yGYZ != null) {
                holder.setText(R.id.tv_unit1,setBPValues("高压(mmHg):"));
                holder.setText(R.id.tv_value1, yGYZ.toString());
            }
            if (yDYZ != null) {
                holder.setText(R.id.tv_unit2,setBPValues("低压(mmHg):"));
                holder.setText(R.id.tv_value2, yDYZ.toString());
            }
            if (yMB != null) {
                holder.setText(R.id.tv_unit3, setBPValues("心率(次/分):"));
                // A heart rate of "0" is shown as 未测量 instead of the number.
                holder.setText(R.id.tv_value3,yMB.toString().equals("0")?"未测量":yMB.toString());
            }
            ToolsUtils.setLevelIcon(holder, message);
        } else if ("notify_sys_heart_abnormal".equals(message.getType())) {
            Object yXLNDZ = getParamsFromKey("HeartI1", message);
            Object yMJNDZ = getParamsFromKey("HeartI2", message);
            Object yGZNDZ = getParamsFromKey("HeartI3", message);
            if (yXLNDZ != null) {
                holder.setText(R.id.tv_unit1, "心率噪点:");
                holder.setText(R.id.tv_value1, yXLNDZ.toString());
            }
            if (yMJNDZ != null) {
                holder.setText(R.id.tv_unit2, "瓣膜噪点:");
                holder.setText(R.id.tv_value2, yMJNDZ.toString());
            }
            if (yGZNDZ != null) {
                holder.setText(R.id.tv_unit3, "冠状噪点:");
                holder.setText(R.id.tv_value3, yGZNDZ.toString());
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
     * Shrinks the bracketed unit to 12dp. For "高压(mmHg):" the span runs from index 2 to index 8
     * exclusive, covering "(mmHg)" and leaving the trailing colon at normal size. Every caller
     * passes a label with both brackets; without them, indexOf would give -1.
     */
    private SpannableStringBuilder setBPValues(String name) {
        SpannableStringBuilder builder = new SpannableStringBuilder(name);
        builder.setSpan(new AbsoluteSizeSpan(12,true),builder.toString().indexOf("("),builder.toString().indexOf(")")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    /**
     * Returns null when the message, its parameter map or the key is missing.
     */
    private Object getParamsFromKey(String key, NotificationMessage<Map<String, Object>> message) {
        return (message != null && message.getParams() != null) ? message.getParams().get(key): null;
    }
}
