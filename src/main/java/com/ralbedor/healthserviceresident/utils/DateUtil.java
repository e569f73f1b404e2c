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

    /** 现在是否还在 start 之前（按 format 解析）；解析失败为 false */
    public static boolean isBeforeStartTime(String start, String format) {
        try {
            return new Date().before(new SimpleDateFormat(format, Locale.CHINA).parse(start));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /** 服务器日期（yyyy-MM-dd 或 yyyyMMdd 开头）转为日期 */
    public static Date stringToDateYYYYMMDD2(String date) throws ParseException {
        if (date.length() >= 10 && date.charAt(4) == '-') {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10));
        }
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date.substring(0, 8));
    }

    /** 服务器日期转为 yyyyMMdd；无法解析时原样返回 */
    public static String stringToStringYYYYMMDD2(String date) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(stringToDateYYYYMMDD2(date));
        } catch (ParseException | RuntimeException e) {
            return date;
        }
    }

    /** 某日前后 days 天，yyyy-MM-dd */
    public static String getBackOrAddDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    public static Date stringToDate(String date, String format) throws ParseException {
        return new SimpleDateFormat(format, Locale.CHINA).parse(date);
    }

    /** 星期几，如 "星期一"；无法解析时为空 */
    public static String getWeek(String date, String format) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(stringToDate(date, format));
            return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** 毫秒时间转为文字 */
    public static String longToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }
}
