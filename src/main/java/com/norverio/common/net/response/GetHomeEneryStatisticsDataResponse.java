/*
 * Read-only PV energy values for today, month, year and all time, each kept as a string, so
 * summing or comparing them requires parsing.
 */
package com.norverio.common.net.response;

public class GetHomeEneryStatisticsDataResponse {
    private String totalPvEnergy;
    private String todayPvEnergy;
    private String monthPvEnergy;
    private String yearPvEnergy;

    public String getTotalPvEnergy() {
        return totalPvEnergy;
    }

    public String getTodayPvEnergy() {
        return todayPvEnergy;
    }

    public String getMonthPvEnergy() {
        return monthPvEnergy;
    }

    public String getYearPvEnergy() {
        return yearPvEnergy;
    }
}
