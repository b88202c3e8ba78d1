/*
 * Read-only device counts for a home summary: total, normal, alarm, offline and not monitored,
 * plus a normal rate string.
 */
package com.norverio.common.net.response;

public class GetHomeDeviceStatisticsDataResponse {
    /**
     * The counts are not checked against the total, and deviceNormalRate is stored as given rather
     * than derived from them.
     */
    private int deviceNumTotal;
    private int deviceNumNormal;
    private int deviceNumAlarm;
    private int deviceNumOffline;
    private int deviceNumNotMonitor;
    private String deviceNormalRate;

    public int getDeviceNumTotal() {
        return deviceNumTotal;
    }

    public int getDeviceNumNormal() {
        return deviceNumNormal;
    }

    public int getDeviceNumAlarm() {
        return deviceNumAlarm;
    }

    public int getDeviceNumOffline() {
        return deviceNumOffline;
    }

    public int getDeviceNumNotMonitor() {
        return deviceNumNotMonitor;
    }

    public String getDeviceNormalRate() {
        return deviceNormalRate;
    }
}
