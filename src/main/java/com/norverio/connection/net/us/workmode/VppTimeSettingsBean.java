/*
 * Holds one VPP time slot as sent to and received from the server, exchanged field by field with
 * the UI's VPPScheduleBean.
 */
package com.norverio.connection.net.us.workmode;

public class VppTimeSettingsBean {

    /**
     * Seven characters of '0' or '1', bit 0 first; the view model reverses and parses it base 2 on
     * fetch and rebuilds it bit by bit on save.
     */
    private String effectiveWeek;
    private String endTimePoint;
    private String startTimePoint;
    /**
     * Copied to and from the task's enable value as is, with no conversion.
     */
    private int timeEnable;
    private String vppPower;

    public String getEffectiveWeek() {
        return effectiveWeek;
    }

    public void setEffectiveWeek(String effectiveWeek) {
        this.effectiveWeek = effectiveWeek;
    }

    public String getEndTimePoint() {
        return endTimePoint;
    }

    public void setEndTimePoint(String endTimePoint) {
        this.endTimePoint = endTimePoint;
    }

    public String getStartTimePoint() {
        return startTimePoint;
    }

    public void setStartTimePoint(String startTimePoint) {
        this.startTimePoint = startTimePoint;
    }

    public int getTimeEnable() {
        return timeEnable;
    }

    public void setTimeEnable(int timeEnable) {
        this.timeEnable = timeEnable;
    }

    public String getVppPower() {
        return vppPower;
    }

    public void setVppPower(String vppPower) {
        this.vppPower = vppPower;
    }
}
