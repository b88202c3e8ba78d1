package com.norverio.connection.ble.fragment.store.workmode.data;

import java.io.Serializable;

/**
 * One time-of-use period: the weekdays it applies to (one '0'/'1' per day, Monday first), its
 * period type (0 off-peak, 1 on-peak, 2 mid-peak, 3 super off-peak) and its "HH:mm" bounds.
 */
public class TimePeriodSettingBean implements Serializable {
    private String effectiveWeek = "";
    private int timePeriodMode;
    private String startTimePoint = "";
    private String endTimePoint = "";

    public String getEffectiveWeek() {
        return effectiveWeek;
    }

    public void setEffectiveWeek(String effectiveWeek) {
        this.effectiveWeek = effectiveWeek;
    }

    public int getTimePeriodMode() {
        return timePeriodMode;
    }

    public void setTimePeriodMode(int timePeriodMode) {
        this.timePeriodMode = timePeriodMode;
    }

    public String getStartTimePoint() {
        return startTimePoint;
    }

    public void setStartTimePoint(String startTimePoint) {
        this.startTimePoint = startTimePoint;
    }

    public String getEndTimePoint() {
        return endTimePoint;
    }

    public void setEndTimePoint(String endTimePoint) {
        this.endTimePoint = endTimePoint;
    }
}
