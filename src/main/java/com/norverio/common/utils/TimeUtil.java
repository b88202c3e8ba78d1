package com.norverio.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text in the phone's time zone. Day strings are "yyyy-MM-dd", month strings "yyyy-MM",
 * year strings "yyyy".
 */
public class TimeUtil {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }

    /**
     * Parses text with the pattern; unparsable or empty text gives 0.
     */
    private static long parse(String pattern, String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String getDayTime(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getMonthTime(long time) {
        return format("yyyy-MM", time);
    }

    public static String getYearTime(long time) {
        return format("yyyy", time);
    }

    /**
     * "MM-dd", e.g. "03-07".
     */
    public static String getMonthDayTime(long time) {
        return format("MM-dd", time);
    }

    /**
     * Time to the second, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getSsTime(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * Start of the seven-day window that ends on the day of time: six days earlier.
     */
    public static long subtractWeekDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, -6);
        return calendar.getTimeInMillis();
    }

    /**
     * The day string of today minus days.
     */
    public static String getBeforeDayTime(int days) {
        return getAfterDayTime(-days);
    }

    /**
     * The day string of today plus days.
     */
    public static String getAfterDayTime(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return getDayTime(calendar.getTimeInMillis());
    }

    /**
     * True when the start lies after the end. Both are date strings of the same zero-padded
     * layout, which order as text; an empty side gives false.
     */
    public static boolean compareTime(String startTime, String endTime) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        return startTime.compareTo(endTime) > 0;
    }

    /**
     * Days from start to end counting both ends: "2024-05-01" to "2024-05-07" gives 7.
     */
    public static int getGapDayCount(String startDate, String endDate) {
        long diff = ymdDateToStamp(endDate) - ymdDateToStamp(startDate);
        // Rounded, so a day of 23 or 25 hours at a daylight-saving change still counts as one.
        return (int) Math.round(diff / (double) DAY_MILLIS) + 1;
    }

    /**
     * Midnight of a "yyyy-MM-dd" day.
     */
    public static long ymdDateToStamp(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /**
     * A server time "yyyy-MM-dd HH:mm:ss".
     */
    public static long dateToStamp(String date) {
        return parse("yyyy-MM-dd HH:mm:ss", date);
    }

    /**
     * A minute time "yyyy-MM-dd HH:mm"; single-digit fields such as "2024-5-3 7:05" are read too.
     */
    public static long dateStrToStamp(String date) {
        return parse("yyyy-MM-dd HH:mm", date);
    }

    /**
     * A minute time "yyyy-MM-dd HH:mm" (seconds after it are ignored); empty or unparsable text
     * gives the current time.
     */
    public static Date timeToDate(String time) {
        long stamp = parse("yyyy-MM-dd HH:mm", time);
        return stamp == 0 ? new Date() : new Date(stamp);
    }
}
