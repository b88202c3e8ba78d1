package com.norverio.connection.widget.wheelpiker.common;

import android.content.Context;

import com.norverio.connection.R;
import com.norverio.connection.utils.Utils;

/**
 * Weekday names for the work-day settings; days are numbered from Monday.
 */
public class DateUtils {
    private static final int[] DAYS = {R.string.local_monday, R.string.local_tuesday, R.string.local_wednesday,
            R.string.local_thursday, R.string.local_friday, R.string.local_saturday, R.string.local_sunday};

    /**
     * The name of day "1" (Monday) to "7" (Sunday); "" for any other key.
     */
    public static String getWorkDay(Context context, String day) {
        try {
            int index = Integer.parseInt(day) - 1;
            if (index >= 0 && index < DAYS.length) {
                return context.getString(DAYS[index]);
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }

    /**
     * A repeat mask: bit 0 alone means once; bits 1 to 7 are Monday to Sunday, joined with commas.
     */
    public static String getWorkDayStr(Context context, int date) {
        if (Utils.isBitOne(date, 0)) {
            return context.getString(R.string.local_once);
        }
        StringBuilder builder = new StringBuilder();
        for (int bit = 1; bit <= 7; bit++) {
            if (Utils.isBitOne(date, bit)) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(context.getString(DAYS[bit - 1]));
            }
        }
        return builder.toString();
    }
}
