package com.norverio.energy.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The periods of one day kind: a season (optionally split by weekend type) or a holiday.
 */
public class TimeModel {
    public SeasonModel seasonModel;
    public HolidayModel holidayModel;
    public boolean containsWeekend;
    /** WEEKDAY, WEEKEND, SATURDAY or SUNDAY; null when the season is not split by day. */
    public String weekendType;
    public List<PeriodModel> periodModelList = new ArrayList<>();

    public boolean isWeekEnd() {
        return DayOfWeekType.WEEKEND.equals(weekendType);
    }

    public boolean isSaturday() {
        return "SATURDAY".equals(weekendType);
    }

    public boolean isSunday() {
        return "SUNDAY".equals(weekendType);
    }
}
