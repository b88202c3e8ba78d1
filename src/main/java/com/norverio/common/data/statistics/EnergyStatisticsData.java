package com.norverio.common.data.statistics;

/**
 * PV energy totals as the server sends them, formatted by UnitUtils for display.
 */
public class EnergyStatisticsData {
    public String totalPvEnergy;
    public String todayPvEnergy;
    public String monthPvEnergy;
    public String yearPvEnergy;
}
