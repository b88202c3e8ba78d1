package com.norverio.common.data.statistics;

/**
 * Alarm counts of the home summary; isShowAlarm decides whether the alarm row is shown.
 */
public class AlarmStatisticsData {
    public boolean isShowAlarm;
    public long alarmUrgent;
    public long alarmImportant;
    public long alarmGeneral;
}
