package com.norverio.common.data.analysis;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Paging of chart dates by date type: 0 day, 4 week (the seven days ending on the day), 1 month,
 * 3 year, 5 total (no date). Any other type pages like a day.
 */
public class ChartUtils {
    private static final int TYPE_DAY = 0;
    private static final int TYPE_MONTH = 1;
    private static final int TYPE_YEAR = 3;
    private static final int TYPE_WEEK = 4;
    private static final int TYPE_TOTAL = 5;

    /**
     * One period later; the total type stays where it is.
     */
    public static long plusTime(long time, int dateType) {
        return step(time, dateType, 1);
    }

    /**
     * One period earlier; the total type stays where it is.
     */
    public static long subtractTime(long time, int dateType) {
        return step(time, dateType, -1);
    }

    private static long step(long time, int dateType, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        switch (dateType) {
            case TYPE_TOTAL:
                return time;
            case TYPE_MONTH:
                calendar.add(Calendar.MONTH, amount);
                break;
            case TYPE_YEAR:
                calendar.add(Calendar.YEAR, amount);
                break;
            case TYPE_WEEK:
                calendar.add(Calendar.DAY_OF_MONTH, 7 * amount);
                break;
            default:
                calendar.add(Calendar.DAY_OF_MONTH, amount);
                break;
        }
        return calendar.getTimeInMillis();
    }

    /**
     * True when the next period would lie after the current one, so there is nothing later to
     * page to: the period of time is the current one or later, and for a week the window one step
     * on would end after today. Always true for the total type.
     */
    public static boolean checkOverTime(long time, int dateType) {
        return dateType == TYPE_TOTAL || comparePeriod(plusTime(time, dateType), dateType) > 0;
    }

    /**
     * True when the period of time is the current one (today, this month, this year).
     */
    public static boolean checkToTime(long time, int dateType) {
        return dateType != TYPE_TOTAL && comparePeriod(time, dateType) == 0;
    }

    /**
     * Sign of the period of time against the period of now.
     */
    private static int comparePeriod(long time, int dateType) {
        String pattern = getPattern(dateType);
        String period = format(pattern, time);
        String now = format(pattern, System.currentTimeMillis());
        return Integer.signum(period.compareTo(now));
    }

    /**
     * The label of the date row: the day, "start ~ end" days of a week, the month or the year;
     * "" for the total type.
     */
    public static String getDateString(long time, int dateType) {
        if (dateType == TYPE_TOTAL) {
            return "";
        }
        if (dateType == TYPE_WEEK) {
            return format("yyyy-MM-dd", step(time, TYPE_DAY, -6)) + " ~ " + format("yyyy-MM-dd", time);
        }
        return format(getPattern(dateType), time);
    }

    /**
     * The text the date picker opens on and returns: "yyyy-MM" for a month, "yyyy" for a year,
     * "yyyy-MM-dd" otherwise.
     */
    public static String getDateTime(long time, int dateType) {
        return format(getPattern(dateType), time);
    }

    /**
     * Reads a picker text of the date type back to its first moment; empty or unparsable text
     * gives the current time.
     */
    public static long dateToStamp(String date, int dateType) {
        if (TextUtils.isEmpty(date)) {
            return System.currentTimeMillis();
        }
        try {
            Date parsed = new SimpleDateFormat(getPattern(dateType), Locale.ENGLISH).parse(date);
            return parsed == null ? System.currentTimeMillis() : parsed.getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }

    private static String getPattern(int dateType) {
        switch (dateType) {
            case TYPE_MONTH:
                return "yyyy-MM";
            case TYPE_YEAR:
                return "yyyy";
            default:
                return "yyyy-MM-dd";
        }
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(time));
    }
}
