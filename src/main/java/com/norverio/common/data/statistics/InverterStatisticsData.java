package com.norverio.common.data.statistics;

/**
 * Device counts per status; deviceNormalRate is the percent value as text.
 */
public class InverterStatisticsData {
    public int deviceNumTotal;
    public int deviceNumNormal;
    public int deviceNumAlarm;
    public int deviceNumOffline;
    public int deviceNumNotMonitor;
    public String deviceNormalRate;
}
