/*
 * Serializable description of one time window: a day value, start and end times, a PV mode
 * settings object and a standard mode settings object.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class NextTimeModeBean implements Serializable {

    private int date;
    /**
     * Start and end are Strings even though they hold minute counts, so a range check needs
     * parsing first. Nothing here ensures that start comes before end.
     */
    private String endTime;//开始结束时间使用分钟 0小时*60+分钟
    /**
     * Both mode objects are fields of a Serializable type. Java serialization throws if either one
     * is non-null and not itself Serializable.
     */
    private ChargerPvModeBean pvMode;
    private ChargerStandrdModeBean standrdMode;
    private String startTime;

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public ChargerPvModeBean getPvMode() {
        return pvMode;
    }

    public void setPvMode(ChargerPvModeBean pvMode) {
        this.pvMode = pvMode;
    }

    public ChargerStandrdModeBean getStandrdMode() {
        return standrdMode;
    }

    public void setStandrdMode(ChargerStandrdModeBean standrdMode) {
        this.standrdMode = standrdMode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
