package com.norverio.connection.ble.bean.AcDataBean;

import java.io.Serializable;

/**
 * One charge (type 1) or discharge (type 2) period of the time-of-use mode: "hh:mm" start and end,
 * the week flags as '0'/'1' chars (index 7 Monday ... 1 Sunday) and the power in percent. index is
 * its place in the list it was edited from.
 */
public class BleWorkDays implements Serializable {
    private String startTime;
    private String endTime;
    private char[] weeks;
    private String power;
    private int type;
    private int index;

    public BleWorkDays(String startTime, String endTime, char[] weeks, String power) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.weeks = weeks;
        this.power = power;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public char[] getWeeks() {
        return weeks;
    }

    public void setWeeks(char[] weeks) {
        this.weeks = weeks;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
