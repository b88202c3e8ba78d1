/*
 * Holds one work-strategy entry: the days it applies to, a time-period mode, day and time-slot
 * lists, and a display name. getEffectiveStr turns the day list into a digit string, and the two
 * constants give its all-days and no-days forms. getModeNameByType maps a mode number to a
 * localized label, returning an empty string for numbers it does not know.
 */
package com.norverio.connection.ble.data;

import android.content.Context;

import com.norverio.connection.R;

import java.util.ArrayList;
import java.util.List;

public class WorkStrategyMode {

    /**
     * Seven digits, one per weekday; compare with the "0000000" no-day form.
     */
    public static final String WEEK_TYPE_EVERY_DAY = "1111111";
    public static final String WEEK_TYPE_NO_DAY = "0000000";


    private String effectiveWeek; //每周哪些天生效
    private int timePeriodMode = 0; //0：off，1：on，2：M-peak，3：S-peak（默认off）
    private List<WorkWeekBean> weekList = new ArrayList<>();
    private List<WorkTimeBean> timeList = new ArrayList<>();
    private String modeName;


    public String getEffectiveWeek() {
        return effectiveWeek;
    }

    public void setEffectiveWeek(String effectiveWeek) {
        this.effectiveWeek = effectiveWeek;
    }

    public List<WorkWeekBean> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<WorkWeekBean> weekList) {
        this.weekList = weekList;
    }

    public List<WorkTimeBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<WorkTimeBean> timeList) {
        this.timeList = timeList;
    }

    public int getTimePeriodMode() {
        return timePeriodMode;
    }

    public void setTimePeriodMode(int timePeriodMode) {
        this.timePeriodMode = timePeriodMode;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    /**
     * Builds a digit string from the day list in list order. An entry with week type 0 and flag 1
     * ends the loop and appends "1111111". If that entry's flag is anything else, it is skipped.
     * Every other entry appends its flag. For example, a type-0 entry with flag 0 followed by
     * entries flagged 1,1,1,1,1,0,0 gives "1111100". A null or empty list gives "".
     */
    public String getEffectiveStr() {
        StringBuilder sb = new StringBuilder();
        if (weekList != null && !weekList.isEmpty()) {
            for (WorkWeekBean flag : weekList) {
                // week type 0 is the "every day" entry
                if (flag.getWeekType() == 0) {
                    if (flag.getEffectiveFlag() == 1) {
                        return sb.append(WEEK_TYPE_EVERY_DAY).toString();
                    }
                    continue;
                }
                sb.append(flag.getEffectiveFlag());
            }
        }
        return sb.toString();
    }

    /**
     * Any type outside 0 to 3 returns an empty string rather than throwing.
     */
    public static String getModeNameByType(Context context, int type) {
        switch (type) {
            case 0:
                return context.getString(R.string.local_off_peak);
            case 1:
                return context.getString(R.string.local_on_peak);
            case 2:
                return context.getString(R.string.local_min_peak);
            case 3:
                return context.getString(R.string.local_super_peak);
                default:
                    return "";
        }
    }
}
