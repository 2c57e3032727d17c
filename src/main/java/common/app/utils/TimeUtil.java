/*
 * Turns millisecond times and second-based timestamp strings into display text: fixed patterns,
 * relative age, and chat-style day labels. The string entry points go through parseSeconds and
 * hand back the input itself when it isn't a non-negative number. Every pattern goes through one
 * private format helper, using the default locale and time zone.
 */
package common.app.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化。带 long 参数的方法收毫秒；带 String 参数的收秒级时间戳。
 */
public class TimeUtil {
    /** 两条消息间隔小于这个值时不再显示时间 */
    private static final long CLOSE_ENOUGH_MILLIS = 5 * 60 * 1000L;

    private static String format(String pattern, long millis) {
        // A new SimpleDateFormat per call, since that class isn't thread-safe and no instance is
        // shared.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /** MM-dd HH:mm */
    public static String getMMddHHMM(long millis) {
        return format("MM-dd HH:mm", millis);
    }

    /** yyyy-MM-dd HH:mm */
    public static String getYYYYMMddHHMM(long millis) {
        return format("yyyy-MM-dd HH:mm", millis);
    }

    /** yyyy-MM-dd */
    public static String getYYYYMMdd(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** 秒级时间戳转 yyyy-MM-dd HH:mm:ss，非数字原样返回 */
    public static String getStrTime(String seconds) {
        long s = parseSeconds(seconds);
        // Negative values take this path too, so "-5" is returned as text.
        if (s < 0) {
            return seconds == null ? "" : seconds;
        }
        return format("yyyy-MM-dd HH:mm:ss", s * 1000L);
    }

    /** 按 pattern 解析成毫秒，解析失败为 0 */
    public static long getStringToDate(String time, String pattern) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            Date d = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            return d == null ? 0 : d.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 秒级时间戳转相对时间：刚刚、N分钟前、N小时前、N天前，超过 30 天显示 yyyy-MM-dd。
     */
    public static String getTimeFormatText(String seconds) {
        long s = parseSeconds(seconds);
        if (s < 0) {
            return seconds == null ? "" : seconds;
        }
        long millis = s * 1000L;
        // Worked example: a timestamp 5400 seconds old gives diff 5,400,000 ms, at least an hour
        // and under a day, so "1小时前"; a timestamp in the future is clamped to 0 and shows "刚刚".
        long diff = System.currentTimeMillis() - millis;
        if (diff < 0) {
            diff = 0;
        }
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            return (diff / minute) + "分钟前";
        } else if (diff < day) {
            return (diff / hour) + "小时前";
        } else if (diff < 30 * day) {
            return (diff / day) + "天前";
        }
        return getYYYYMMdd(millis);
    }

    /**
     * 聊天时间：今天 HH:mm，昨天 "昨天 HH:mm"，今年 MM-dd HH:mm，更早 yyyy-MM-dd HH:mm。
     */
    public static String getTimestampString(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        String hm = format("HH:mm", date.getTime());
        if (now.get(Calendar.YEAR) == c.get(Calendar.YEAR)) {
            // Within one year the day-of-year difference decides; a date later than today gives a
            // negative value and falls to MM-dd HH:mm.
            int days = now.get(Calendar.DAY_OF_YEAR) - c.get(Calendar.DAY_OF_YEAR);
            if (days == 0) {
                return hm;
            } else if (days == 1) {
                return "昨天 " + hm;
            }
            return format("MM-dd HH:mm", date.getTime());
        }
        // Across a year boundary the difference above doesn't apply, so yesterday is found by
        // rolling today back one day, which catches the last day of the previous year.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (yesterday.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && yesterday.get(Calendar.DAY_OF_YEAR) == c.get(Calendar.DAY_OF_YEAR)) {
            return "昨天 " + hm;
        }
        return format("yyyy-MM-dd HH:mm", date.getTime());
    }

    /** 两个毫秒时间是否足够接近（不必再显示时间） */
    public static boolean isCloseEnough(long time1, long time2) {
        return Math.abs(time1 - time2) < CLOSE_ENOUGH_MILLIS;
    }

    /** 解析秒级时间戳，非数字返回 -1 */
    static long parseSeconds(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return -1;
        }
        try {
            // BigDecimal accepts decimal and exponent forms and longValue drops the fraction, so
            // "12.9" gives 12.
            return new java.math.BigDecimal(seconds.trim()).longValue();
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
