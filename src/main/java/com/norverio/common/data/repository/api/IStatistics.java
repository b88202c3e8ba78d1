/*
 * Declares a getter and setter pair for each of five totals: alarm, battery, energy, inverter and
 * plant. Getters hand out read-only LiveData, so only the setter of a pair changes what its
 * observers see. StatisticsDataRepository implements it.
 */
package com.norverio.common.data.repository.api;

import androidx.lifecycle.LiveData;

import com.norverio.common.data.statistics.AlarmStatisticsData;
import com.norverio.common.data.statistics.BatteryStatisticsData;
import com.norverio.common.data.statistics.EnergyStatisticsData;
import com.norverio.common.data.statistics.InverterStatisticsData;
import com.norverio.common.data.statistics.PlantStatisticsData;

/**
 * Totals shown on the installer home and list tabs.
 */
public interface IStatistics {

    LiveData<AlarmStatisticsData> getAlarmStatisticsData();

    /**
     * StatisticsDataRepository accepts this call from any thread and posts when it is off the main
     * thread.
     */
    void setAlarmStatisticsData(AlarmStatisticsData data);

    LiveData<BatteryStatisticsData> getBatteryStatisticsData();

    void setBatteryStatisticsData(BatteryStatisticsData data);

    LiveData<EnergyStatisticsData> getEnergyStatisticsData();

    void setEnergyStatisticsData(EnergyStatisticsData data);

    LiveData<InverterStatisticsData> getInverterStatisticsData();

    void setInverterStatisticsData(InverterStatisticsData data);

    LiveData<PlantStatisticsData> getPlantStatisticsData();

    void setPlantStatisticsData(PlantStatisticsData data);
}
