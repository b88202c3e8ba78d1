/*
 * Read-only plant counts for a home summary: total, normal, alarm, offline and not monitored, plus
 * a normal rate and a total capacity as strings.
 */
package com.norverio.common.net.response;

public class GetHomePlantStatisticsDataResponse {
    /**
     * Unset counts read 0; nothing here checks that the four state counts sum to plantNumTotal.
     */
    private int plantNumTotal;
    private int plantNumNormal;
    private int plantNumAlarm;
    private int plantNumOffline;
    private int plantNumNotMonitor;
    /**
     * Stored as given, not computed from the counts.
     */
    private String plantNormalRate;
    private String plantTotalCapacity;

    public int getPlantNumTotal() {
        return plantNumTotal;
    }

    public int getPlantNumNormal() {
        return plantNumNormal;
    }

    public int getPlantNumAlarm() {
        return plantNumAlarm;
    }

    public int getPlantNumOffline() {
        return plantNumOffline;
    }

    public int getPlantNumNotMonitor() {
        return plantNumNotMonitor;
    }

    public String getPlantNormalRate() {
        return plantNormalRate;
    }

    public String getPlantTotalCapacity() {
        return plantTotalCapacity;
    }
}
