package com.norverio.common.data.statistics;

/**
 * Alarm counts of the home summary; isShowAlarm decides whether the alarm row is shown.
 */
public class AlarmStatisticsData {
    public boolean isShowAlarm;
    public int alarmUrgent;
    public int alarmImportant;
    public int alarmGeneral;
}
