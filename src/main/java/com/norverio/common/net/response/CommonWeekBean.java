/*
 * Represents one weekday option with a number, a display name and a selection flag. Only the flag
 * can change after construction, so the same object can be toggled in place.
 */
package com.norverio.common.net.response;

public class CommonWeekBean {
    private int week;
    private String weekName;
    private boolean selected;

    public CommonWeekBean(int week, String weekName, boolean selected) {
        this.week = week;
        this.weekName = weekName;
        this.selected = selected;
    }

    public int getWeek() {
        return week;
    }

    public String getWeekName() {
        return weekName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
