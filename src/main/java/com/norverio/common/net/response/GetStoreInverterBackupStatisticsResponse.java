/*
 * Read-only backup statistics for a storage inverter: serial number, outage time, occurrence
 * count, duration and maximum duration.
 */
package com.norverio.common.net.response;

public class GetStoreInverterBackupStatisticsResponse {
    private String deviceSn;
    private String outageTime;
    /**
     * Counts and durations are strings, so numeric comparison needs parsing.
     */
    private String occurrenceTimes;
    private String duration;
    private String maximumDuration;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getOutageTime() {
        return outageTime;
    }

    public String getOccurrenceTimes() {
        return occurrenceTimes;
    }

    public String getDuration() {
        return duration;
    }

    public String getMaximumDuration() {
        return maximumDuration;
    }
}
