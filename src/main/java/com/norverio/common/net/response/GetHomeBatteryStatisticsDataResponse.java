/*
 * Read-only battery counts for a home summary: a total, counts for charging, fully charged,
 * discharging, standby and offline, and an online rate string.
 */
package com.norverio.common.net.response;

public class GetHomeBatteryStatisticsDataResponse {
    /**
     * Counts are ints kept as given; nothing here checks that the state counts add up to the
     * total.
     */
    private int batteryNumTotal;
    private int batteryNumCharging;
    private int batteryNumFullyCharged;
    private int batteryNumDischarge;
    private int batteryNumStandby;
    private int batteryNumOffline;
    /**
     * The rate is text and is not computed from the counts in this class.
     */
    private String batteryOnlineRate;

    public int getBatteryNumTotal() {
        return batteryNumTotal;
    }

    public int getBatteryNumCharging() {
        return batteryNumCharging;
    }

    public int getBatteryNumFullyCharged() {
        return batteryNumFullyCharged;
    }

    public int getBatteryNumDischarge() {
        return batteryNumDischarge;
    }

    public int getBatteryNumStandby() {
        return batteryNumStandby;
    }

    public int getBatteryNumOffline() {
        return batteryNumOffline;
    }

    public String getBatteryOnlineRate() {
        return batteryOnlineRate;
    }
}
