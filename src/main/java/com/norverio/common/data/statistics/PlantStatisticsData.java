package com.norverio.common.data.statistics;

/**
 * Plant counts per status, the normal rate in percent and the total capacity, both as text.
 */
public class PlantStatisticsData {
    public int plantNumTotal;
    public int plantNumNormal;
    public int plantNumAlarm;
    public int plantNumOffline;
    public int plantNumNotMonitor;
    public String plantNormalRate;
    public String plantTotalCapacity;
}
