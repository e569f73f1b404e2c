/*
 * Static helpers for screens. They parse dates, turn a birthday into an age text, size a ListView
 * to fit its content, and pick head images, icons and text colours for family members and
 * notification rows. None of them keep state between calls.
 */
package com.ralbedor.healthserviceresident.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.recyclerviewbaseadapter.ViewHolder;
import com.ralbedor.healthserviceresident.vo.NotificationMessage;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 日期、年龄、列表高度等小工具
 */
public class ToolsUtils {

    /** 解析 yyyy-MM-dd 开头的日期 */
    public static Date parse(String date) throws ParseException {
        // SimpleDateFormat.parse(String) reads from the start and ignores trailing text, so a time
        // after the date is accepted; anything else throws ParseException. A new formatter is made
        // on each call because SimpleDateFormat is not thread safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
    }

    /** 从出生日期到今天的年龄："X岁Y个月"，不满一岁为"Y个月" */
    public static String getAgeAndMonth(Date birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        // Months are counted from calendar fields, then reduced by one when today's day has not
        // yet reached the birth day. Born month 3 day 20, today month 5 day 10 of the same year
        // gives 2 − 1 = 1, shown as "1个月"; 14 months gives "1岁2个月".
        int months = (now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        if (months < 0) {
            // A birthday in the future gives "0个月" instead of a negative age.
            months = 0;
        }
        int years = months / 12;
        return years > 0 ? years + "岁" + months % 12 + "个月" : months % 12 + "个月";
    }

    /** 嵌在滚动视图中的 ListView 按全部条目的高度展开 */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh without a recycled view and measured unconstrained with
            // measure(0, 0). Rows whose height depends on the list width may therefore measure
            // differently than they lay out.
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count − 1, and an empty adapter gives height 0.
        // getLayoutParams must return non-null, so the list must already have layout params.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /** 家庭成员头像：按与本人关系的名称选择 */
    public static int getHeadImageByRelationship(String relationship) {
        if (relationship == null) {
            return R.drawable.tc_head;
        }
        // The checks run in order and the first match wins, so a name containing both "父" and "子"
        // gets the father image.
        if (relationship.contains("父") || relationship.contains("夫")) {
            return R.drawable.fu_head;
        }
        if (relationship.contains("母") || relationship.contains("妻")) {
            return R.drawable.mu_head;
        }
        if (relationship.contains("女")) {
            return R.drawable.nv_head;
        }
        if (relationship.contains("子")) {
            return R.drawable.zi_head;
        }
        return R.drawable.tc_head;
    }

    /** 通知的级别图标：参数 level 为 2 及以上（异常、需关注）用警示图标，否则用通知图标 */
    public static void setLevelIcon(ViewHolder holder, NotificationMessage<Map<String, Object>> message) {
        int level = 0;
        Object value = message.getParams() == null ? null : message.getParams().get("level");
        if (value != null) {
            try {
                // Parsing as a double accepts both "2" and "2.0". The cast truncates, so "2.9"
                // counts as 2 and "1.9" as 1. Text that is not a number counts as 0.
                level = (int) Double.parseDouble(value.toString());
            } catch (NumberFormatException e) {
                level = 0;
            }
        }
        holder.setImageResource(R.id.iv_head, level >= 2 ? R.drawable.lv2 : R.drawable.tongzhi_wenjuan);
    }

    /** 已读的通知标题和正文显示为灰色，未读为深色 */
    public static void setForegroundAndBackground(ViewHolder holder, NotificationMessage<Map<String, Object>> message) {
        // A message without a notification object is shown as unread.
        boolean read = message.getNotification() != null && message.getNotification().getRead();
        int color = read ? R.color.color_gray_999999 : R.color.text_dark;
        holder.setTextColorRes(R.id.tv_title, color);
        holder.setTextColorRes(R.id.tv_msg, color);
    }
}
