package com.ralbedor.healthserviceresident.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /** 某年某月（1-12）的最后一天，yyyy-MM-dd */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /** 今天，yyyy-MM-dd */
    public static String getNowDateYYYYMMDDString() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 现在是否在 start 与 end 之间（按 format 解析）；解析失败为 false */
    public static boolean isBeforeLastTime(String start, String end, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        try {
            Date now = new Date();
            return !now.before(sdf.parse(start)) && !now.after(sdf.parse(end));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
