/*
 * Formats times for display. It gives the current time in the Shanghai zone with a pattern the
 * caller chooses. It also sorts message timestamps into today, yesterday, this year or earlier by
 * comparing calendar fields in the device's default zone.
 */
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间显示
 */
public class TimeUtil {

    /** 北京时间的当前时间，按给定格式 */
    public static String getBeijingNowTime(String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        // Fixing the zone means the result does not follow the device's own time zone setting.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return sdf.format(new Date());
    }

    /**
     * 消息时间：今天只显示时分，昨天显示"昨天"，今年显示月日，更早显示年月日；
     * abbreviate 为 false 时非今天的时间后面再加时分
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(milliseconds);
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(time.getTime());
        // Yesterday is a clone of now minus one day of year, so the test still works across month
        // and year boundaries. On 1 January it lands on 31 December of the year before, which then
        // fails the same-year check used for the next branch.
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        String day;
        if (sameDay(now, time)) {
            return hourMinute;
        } else if (sameDay(yesterday, time)) {
            day = "昨天";
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("M月d日", Locale.CHINA).format(time.getTime());
        } else {
            day = new SimpleDateFormat("yyyy年M月d日", Locale.CHINA).format(time.getTime());
        }
        return abbreviate ? day : day + " " + hourMinute;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
