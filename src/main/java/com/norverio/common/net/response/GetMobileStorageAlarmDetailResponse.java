/*
 * Mutable alarm detail for a mobile storage device: the alarm name, its level name, its causes and
 * its solutions, all strings with a getter and setter each.
 */
package com.norverio.common.net.response;

public class GetMobileStorageAlarmDetailResponse {
    private String alarmName;
    /**
     * The level is held as display text rather than a numeric code, so this class has no level
     * value to sort or compare by.
     */
    private String alarmLevelName;
    private String alarmCauses;
    private String solutions;

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public String getAlarmLevelName() {
        return alarmLevelName;
    }

    public void setAlarmLevelName(String alarmLevelName) {
        this.alarmLevelName = alarmLevelName;
    }

    public String getAlarmCauses() {
        return alarmCauses;
    }

    public void setAlarmCauses(String alarmCauses) {
        this.alarmCauses = alarmCauses;
    }

    public String getSolutions() {
        return solutions;
    }

    public void setSolutions(String solutions) {
        this.solutions = solutions;
    }
}
