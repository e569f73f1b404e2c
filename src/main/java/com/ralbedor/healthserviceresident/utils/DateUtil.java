/*
 * Static date helpers for the app's yyyy-MM-dd and yyyyMMdd strings, built on Calendar and
 * SimpleDateFormat with the China locale. A new formatter is made on each call, since a
 * SimpleDateFormat is not safe to share between threads. The lenient helpers fall back to the
 * input text, today, false or an empty string instead of throwing. stringToDateYYYYMMDD2 and
 * stringToDate do throw, and are wrapped by those helpers.
 */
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
        // clear() resets the time and day fields, so only year and month count.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        // Calendar months start at 0, so month 2 is set as 1.
        calendar.set(Calendar.MONTH, month - 1);
        // Uses the largest day of that month, e.g. 29 for February in a leap year or 30 for April.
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
            // Inclusive at both ends; start and end are parsed into full Date values and compared
            // with the current instant.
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
    public static Date stringToDateYYYYMMDD2(String date) {
        try {
            // A dash at index 4 selects yyyy-MM-dd on the first 10 characters; otherwise the first
            // 8 characters are read as yyyyMMdd. Null or a shorter string fails with a runtime
            // exception rather than IllegalArgumentException.
            if (date.length() >= 10 && date.charAt(4) == '-') {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date.substring(0, 10));
            }
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).parse(date.substring(0, 8));
        } catch (ParseException e) {
            throw new IllegalArgumentException("日期无法解析：" + date, e);
        }
    }

    /** 日期转为 yyyy-MM-dd；无法解析时原样返回 */
    public static String stringToStringYYYYMMDD(String date) {
        try {
            // The catch covers all runtime exceptions from stringToDateYYYYMMDD2, so null or short
            // input is returned as is.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(stringToDateYYYYMMDD2(date));
        } catch (RuntimeException e) {
            return date;
        }
    }

    /** 服务器日期转为 yyyyMMdd；无法解析时原样返回 */
    public static String stringToStringYYYYMMDD2(String date) {
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(stringToDateYYYYMMDD2(date));
        } catch (RuntimeException e) {
            return date;
        }
    }

    /** 某日前后 days 天，yyyy-MM-dd */
    public static String getBackOrAddDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add rolls over month and year ends; a negative days value goes back.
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
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), hence the minus 1.
            return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** 毫秒时间转为文字 */
    public static String longToString(long time, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(time));
    }

    /** 今天，yyyyMMdd */
    public static String getNowDateYYYYMMDD2String() {
        return getNowStrDate("yyyyMMdd");
    }

    /** 现在，HH:mm:ss */
    public static String getNowDateHHmmssString() {
        return getNowStrDate("HH:mm:ss");
    }

    /** 现在，按 format */
    public static String getNowStrDate(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /** 某日前后 days 天，yyyyMMdd */
    public static String getBackOrAddDateYYYYMMDD(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(calendar.getTime());
    }

    /** 今天起 days 天后的日期（按 format）和星期，如 "2026-12-14 星期一" */
    public static String getDateWeekAfterNowDateAddDays(int days, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(format, Locale.CHINA).format(calendar.getTime()) + " " + getWeek(calendar);
    }

    /** yyyy-MM-dd 转为日期；无法解析时为今天 */
    public static Date stringToDateYYYYMMDD(String date) {
        try {
            return stringToDate(date, "yyyy-MM-dd");
        } catch (ParseException | NullPointerException e) {
            // Falls back to now, including the current time of day rather than midnight.
            return new Date();
        }
    }

    /** 日期所在周的周一，yyyy-MM-dd */
    public static String getStartDayOfWeekString(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Days since Monday: Sunday (1) gives 6, Monday (2) gives 0 and Saturday (7) gives 5.
        int fromMonday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return getBackOrAddDate(date, -fromMonday);
    }

    /** 日期所在周的周日，yyyy-MM-dd */
    public static String getLastDayOfWeek(Date date) {
        // Going through text drops the time of day before 6 days are added.
        return getBackOrAddDate(stringToDateYYYYMMDD(getStartDayOfWeekString(date)), 6);
    }

    /** 日期所在月的第一天 */
    public static Date getStartDayOfMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The time of day is kept.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    /** 下个月的第一天 */
    public static Date getStartDayOfNextMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getStartDayOfMonth(date));
        // Adding a month to day 1 avoids a month-end clamp, such as day 31 plus one month.
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    /** 日期按给定格式输出 */
    public static String DateToStrFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** yyyy-MM-dd HH:mm(:ss) 转为 yyyyMMddHHmmss；无法解析时原样返回 */
    public static String stringToStringYYYYMMDDHHmmss(String date) {
        String to = "yyyyMMddHHmmss";
        String result = StrToStrFormat(date, "yyyy-MM-dd HH:mm:ss", to);
        // A failed parse returns the input unchanged, which is the signal to retry without
        // seconds.
        return result.equals(date) ? StrToStrFormat(date, "yyyy-MM-dd HH:mm", to) : result;
    }

    /** 日期文字从 from 格式转为 to 格式；无法解析时原样返回 */
    public static String StrToStrFormat(String date, String from, String to) {
        try {
            // A null date or format lands in the catch and returns the input.
            return new SimpleDateFormat(to, Locale.CHINA).format(stringToDate(date, from));
        } catch (ParseException | NullPointerException e) {
            return date;
        }
    }

    /** 服务器时间（HH:mm:ss 或 yyyyMMddHHmmss）转为 HH:mm；无法识别时原样返回 */
    public static String stringToStringHHmm(String time) {
        if (time == null) {
            return null;
        }
        if (time.matches("\\d{1,2}:\\d{2}.*")) {
            // Keeps two digits after the colon: "9:05:00" becomes "9:05" and then "09:05".
            return StrToStrFormat(time.substring(0, time.indexOf(':') + 3), "H:mm", "HH:mm");
        }
        if (time.matches("\\d{12,14}")) {
            // Characters 9–10 are the hour and 11–12 the minutes; a 12-digit value ends at the
            // minutes.
            return time.substring(8, 10) + ":" + time.substring(10, 12);
        }
        return time;
    }

    /** 星期几，如 "星期一" */
    public static String getWeek(Calendar calendar) {
        return new String[]{"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"}[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
