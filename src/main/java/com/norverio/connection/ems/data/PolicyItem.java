package com.norverio.connection.ems.data;

import com.blankj.utilcode.util.Utils;
import com.norverio.connection.R;

/**
 * One row of a time-of-use schedule: a weekday (dayMode) or a month (the month modes), with up to
 * three policy slots. Month rows use slot 1 for the whole month or the weekdays, slot 2 for the
 * weekend or Saturday, slot 3 for Sunday.
 */
public class PolicyItem {
    public static final int TYPE_DAY = 0;
    public static final int TYPE_MONTH_NONE = 1;
    public static final int TYPE_MONTH_WEEK_DAY_END = 2;
    public static final int TYPE_MONTH_WEEK_SAT_SUN = 3;

    private static final int[] DAYS = {R.string.local_policy_monday, R.string.local_policy_tuesday,
            R.string.local_policy_wednesday, R.string.local_policy_thursday, R.string.local_policy_friday,
            R.string.local_policy_saturday, R.string.local_policy_sunday};
    private static final int[] MONTHS = {R.string.common_jan, R.string.common_feb, R.string.common_mar,
            R.string.common_apr, R.string.common_may, R.string.common_jun, R.string.common_jul,
            R.string.common_aug, R.string.common_sep, R.string.common_oct, R.string.common_nov,
            R.string.common_dec};

    public final int type;
    /**
     * 0-based weekday (Monday first) or month (January first).
     */
    public final int index;
    public Policy policy1;
    public Policy policy2;
    public Policy policy3;

    private PolicyItem(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public static PolicyItem itemDay(int index) {
        return new PolicyItem(TYPE_DAY, index);
    }

    public static PolicyItem itemMonthNone(int index) {
        return new PolicyItem(TYPE_MONTH_NONE, index);
    }

    public static PolicyItem itemMonthWeekDayEnd(int index) {
        return new PolicyItem(TYPE_MONTH_WEEK_DAY_END, index);
    }

    public static PolicyItem itemMonthWeekSatSun(int index) {
        return new PolicyItem(TYPE_MONTH_WEEK_SAT_SUN, index);
    }

    public boolean isTypeDay() {
        return type == TYPE_DAY;
    }

    public boolean isTypeMonthNone() {
        return type == TYPE_MONTH_NONE;
    }

    public boolean isTypeMonthWeekDayEnd() {
        return type == TYPE_MONTH_WEEK_DAY_END;
    }

    public boolean isTypeMonthWeekSatSun() {
        return type == TYPE_MONTH_WEEK_SAT_SUN;
    }

    /**
     * The weekday name for a day row, the month name for a month row.
     */
    public String getTimeString() {
        int[] names = isTypeDay() ? DAYS : MONTHS;
        return Utils.getApp().getString(names[index]);
    }
}
