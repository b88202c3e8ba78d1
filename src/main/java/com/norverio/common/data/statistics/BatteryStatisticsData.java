package com.norverio.common.data.statistics;

/**
 * Battery counts per status; batteryOnlineRate is the percent value as text.
 */
public class BatteryStatisticsData {
    public int batteryNumTotal;
    public int batteryNumCharging;
    public int batteryNumFullyCharged;
    public int batteryNumDischarge;
    public int batteryNumStandby;
    public int batteryNumOffline;
    public String batteryOnlineRate;
}
