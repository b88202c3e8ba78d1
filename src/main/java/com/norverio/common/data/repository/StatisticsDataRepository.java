/*
 * Keeps five separate totals, each in its own MutableLiveData handed out as read-only LiveData.
 * Every setter goes through set, which uses setValue on the main thread and postValue on any other
 * thread. Observers get the value at once in the first case, and on a later pass of the main loop
 * in the second.
 */
package com.norverio.common.data.repository;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.common.data.repository.api.IStatistics;
import com.norverio.common.data.statistics.AlarmStatisticsData;
import com.norverio.common.data.statistics.BatteryStatisticsData;
import com.norverio.common.data.statistics.EnergyStatisticsData;
import com.norverio.common.data.statistics.InverterStatisticsData;
import com.norverio.common.data.statistics.PlantStatisticsData;

/**
 * Keeps the latest totals in memory. They are set from request chains, which may run off the main
 * thread, so values set there are posted.
 */
class StatisticsDataRepository implements IStatistics {

    /**
     * Each field starts with no value, so observers are not called until the matching setter runs.
     */
    private final MutableLiveData<AlarmStatisticsData> _alarm = new MutableLiveData<>();
    private final MutableLiveData<BatteryStatisticsData> _battery = new MutableLiveData<>();
    private final MutableLiveData<EnergyStatisticsData> _energy = new MutableLiveData<>();
    private final MutableLiveData<InverterStatisticsData> _inverter = new MutableLiveData<>();
    private final MutableLiveData<PlantStatisticsData> _plant = new MutableLiveData<>();

    /**
     * Private, yet Singleton can still create it reflectively because it calls setAccessible on
     * this constructor.
     */
    private StatisticsDataRepository() {
    }

    private static <T> void set(MutableLiveData<T> liveData, T value) {
        // Looper.myLooper() is null on a thread without a looper, and null never equals the main
        // looper, so such threads post. setValue would throw off the main thread, so the check
        // comes first.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            // postValue delivers later on the main thread, and if several posts come before that,
            // observers see only the last value.
            liveData.postValue(value);
        }
    }

    @Override
    public LiveData<AlarmStatisticsData> getAlarmStatisticsData() {
        return _alarm;
    }

    @Override
    public void setAlarmStatisticsData(AlarmStatisticsData data) {
        set(_alarm, data);
    }

    @Override
    public LiveData<BatteryStatisticsData> getBatteryStatisticsData() {
        return _battery;
    }

    @Override
    public void setBatteryStatisticsData(BatteryStatisticsData data) {
        set(_battery, data);
    }

    @Override
    public LiveData<EnergyStatisticsData> getEnergyStatisticsData() {
        return _energy;
    }

    @Override
    public void setEnergyStatisticsData(EnergyStatisticsData data) {
        set(_energy, data);
    }

    @Override
    public LiveData<InverterStatisticsData> getInverterStatisticsData() {
        return _inverter;
    }

    @Override
    public void setInverterStatisticsData(InverterStatisticsData data) {
        set(_inverter, data);
    }

    @Override
    public LiveData<PlantStatisticsData> getPlantStatisticsData() {
        return _plant;
    }

    @Override
    public void setPlantStatisticsData(PlantStatisticsData data) {
        set(_plant, data);
    }
}
