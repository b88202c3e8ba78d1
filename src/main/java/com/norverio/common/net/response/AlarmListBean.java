/*
 * Holds one alarm's name with its start, end and update times. All are kept as strings, so parsing
 * or formatting the times is left to the caller.
 */
package com.norverio.common.net.response;

public class AlarmListBean {
    private String alarmName;
    private String alarmStartTime;
    private String alarmEndTime;
    private String alarmUpdateTime;

    public String getAlarmName() {
        return alarmName;
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public String getAlarmUpdateTime() {
        return alarmUpdateTime;
    }
}
