/*
 * Turns numeric heater fields into display text from string resources, and expands a weekday
 * string into a list of day items. The label getters are independent lookups that return an empty
 * string for any code they do not map. getWeekList builds seven items, Monday at index 0 to Sunday
 * at index 6, and asks isWeekSelected for each, so character i of the string decides day i.
 */
package com.norverio.water_heater.util;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.common.net.response.CommonWeekBean;
import com.norverio.storage.R;

import java.util.ArrayList;
import java.util.List;

public class WaterHeaterUtil {

    public static String getHeaterName(Context context, int heaterNumber) {
        switch (heaterNumber) {
            case 1:
                return context.getString(R.string.common_reservoir_1);
            case 2:
                return context.getString(R.string.common_reservoir_2);
            default:
                return "";
        }
    }

    /**
     * Only codes 1, 3, 4, 5 and 6 have labels; 2, 0 and any other value yield "".
     */
    public static String getHeaterStatusName(Context context, int heaterStatus) {
        switch (heaterStatus) {
            case 1:
                return context.getString(R.string.common_waiting_for_surplus);
            case 3:
                return context.getString(R.string.common_heating_from_surplus);
            case 4:
                return context.getString(R.string.common_heating_boosting);
            case 5:
                return context.getString(R.string.common_max_temp_reached);
            case 6:
                return context.getString(R.string.common_heating_stopped);
            default:
                return "";
        }
    }

    /**
     * 0 and 1 map to the two on/off labels; every other value gives "".
     */
    public static String getHeaterOpenName(Context context, int heaterOpen){
        switch (heaterOpen){
            case 0:
                return context.getString(R.string.common_already_off);
            case 1:
                return context.getString(R.string.common_already_on);
            default:
                return "";
        }
    }

    /**
     * A null or empty weekBinary leaves all seven days unselected, and a string shorter than seven
     * characters leaves the days past its end unselected.
     */
    public static List<CommonWeekBean> getWeekList(Context context, String weekBinary) {
        List<CommonWeekBean> list = new ArrayList<>();
        list.add(new CommonWeekBean(0, context.getString(R.string.local_monday), isWeekSelected(0, weekBinary)));
        list.add(new CommonWeekBean(1, context.getString(R.string.local_tuesday), isWeekSelected(1, weekBinary)));
        list.add(new CommonWeekBean(2, context.getString(R.string.local_wednesday), isWeekSelected(2, weekBinary)));
        list.add(new CommonWeekBean(3, context.getString(R.string.local_thursday),isWeekSelected(3, weekBinary)));
        list.add(new CommonWeekBean(4, context.getString(R.string.local_friday), isWeekSelected(4, weekBinary)));
        list.add(new CommonWeekBean(5, context.getString(R.string.local_saturday), isWeekSelected(5, weekBinary)));
        list.add(new CommonWeekBean(6, context.getString(R.string.local_sunday), isWeekSelected(6, weekBinary)));
        return list;
    }

    /**
     * Example: for "1010000", position 2 reads '1' and returns true, while position 1 reads '0'
     * and returns false; a position outside 0..length-1 falls through to false.
     */
    public static boolean isWeekSelected(int position, String weekBinary) {
        if (TextUtils.isEmpty(weekBinary)) {
            return false;
        }
        for (int i = 0; i < weekBinary.length(); i++) {
            if (position == i) {
                char c = weekBinary.charAt(i);
                // Any character whose numeric value is not exactly 1, such as '0', a letter or a
                // symbol, counts as unselected.
                int num = Character.getNumericValue(c);
                return num == 1;
            }
        }
        return false;
    }
}
