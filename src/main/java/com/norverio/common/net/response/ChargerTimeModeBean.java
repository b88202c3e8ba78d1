/*
 * Describes one scheduled time slot: a day code, start and end times as strings, and the slot's
 * own PV and standard mode settings.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChargerTimeModeBean implements Serializable {
    /**
     * 0-7(周天-周六)
     */
    private Integer date;

    /**
     * hh:mm
     */
    private String endTime;
    private String startTime;

    /**
     * Null maps to 0, so an unset day cannot be told apart from day code 0.
     */
    public Integer getDate() {
        return date==null?0:date;
    }

    public void setDate(Integer date) {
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

    /**
     * Per-slot mode beans, declared after the accessors; they stay null unless set.
     */
    private ChargerPvModeBean pvMode;
    private ChargerStandrdModeBean standrdMode;


}
