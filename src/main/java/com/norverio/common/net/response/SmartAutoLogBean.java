/*
 * Holds one smart scene log entry. The date is split into year, month, day and weekday strings,
 * followed by a time, the device, the action and an int result code. All fields have only getters,
 * so entries are used exactly as received.
 */
package com.norverio.common.net.response;

/**
 * One smart scene log entry. showMonth 1 starts a new month header; actionResult tells the outcome.
 */
public class SmartAutoLogBean {
    private String year;
    private String month;
    private String day;
    private String weekDay;
    private String time;
    /**
     * showMonth is an int flag compared by number, not a boolean.
     */
    private int showMonth;
    private String deviceName;
    private String action;
    private int actionResult;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getDay() {
        return day;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public String getTime() {
        return time;
    }

    public int getShowMonth() {
        return showMonth;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAction() {
        return action;
    }

    public int getActionResult() {
        return actionResult;
    }
}
