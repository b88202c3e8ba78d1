/*
 * Holds a named usage habit with an int type, start and end date strings, week numbers and
 * timeslot data, all read-only.
 */
package com.norverio.common.net.response;

/**
 * One electricity usage habit of a device.
 */
public class DeviceElectricUsageBean {
    private String name;
    private int type;
    private String startDate;
    private String endDate;
    /**
     * The week numbers are one string, not a list, so any splitting into days happens outside this
     * class.
     */
    private String weekNos;
    /**
     * The timeslot data is kept as raw JSON text, and nothing here parses it.
     */
    private String timeslotSplitJson;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getWeekNos() {
        return weekNos;
    }

    public String getTimeslotSplitJson() {
        return timeslotSplitJson;
    }
}
