/*
 * Holds the one heating time setting being edited and publishes it through LiveData after every
 * change. Each setter changes the object in place and then calls refreshData(), which pushes the
 * same instance again so observers redraw. initData() decides whether a passed-in setting replaces
 * the default new one.
 */
package com.norverio.connection.ble.fragment.store.battery.heat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.utils.Utils;

public class AddBatteryHeatingSettingViewModel extends BaseConnectionViewModel {

    /**
     * Starts as a default slot (00:00 to 23:59, no weekdays, mode 0) and is replaced only by a
     * non-null setting passed to initData().
     */
    private BatteryHeatModel.BatteryHeatTimeSetting batteryHeatTimeSetting = new BatteryHeatModel.BatteryHeatTimeSetting();

    private final MutableLiveData<BatteryHeatModel.BatteryHeatTimeSetting> _batteryHeatTimeSetting = new MutableLiveData<>();

    public LiveData<BatteryHeatModel.BatteryHeatTimeSetting> batteryHeatTimeSettingLiveData = _batteryHeatTimeSetting;

    public void initData(BatteryHeatModel.BatteryHeatTimeSetting setting) {
        if (setting != null){
            batteryHeatTimeSetting = setting;
        }
        refreshData();
    }

    public void refreshData() {
        // Republishes the same instance. Observers must re-read its fields each time rather than
        // compare references.
        _batteryHeatTimeSetting.setValue(batteryHeatTimeSetting);
    }


    public void selectWeek(int i) {
        // Toggles weekday i: a cleared bit is set and a set bit is cleared, so tapping the same
        // day twice restores the original value.
        if (!Utils.isBitOne(batteryHeatTimeSetting.week, i)) {
            batteryHeatTimeSetting.week = Utils.setBitOne(batteryHeatTimeSetting.week, i);
        } else {
            batteryHeatTimeSetting.week = Utils.setBitZero(batteryHeatTimeSetting.week, i);
        }
        refreshData();
    }

    public BatteryHeatModel.BatteryHeatTimeSetting getSetting() {
        return batteryHeatTimeSetting;
    }

    public void setStartTime(int hour,int min) {
        this.batteryHeatTimeSetting.startHour = hour;
        this.batteryHeatTimeSetting.startMin = min;
        refreshData();
    }
    public void setEndTime(int hour,int min) {
        this.batteryHeatTimeSetting.endHour = hour;
        this.batteryHeatTimeSetting.endMin = min;
        refreshData();
    }

    public void setMode(int mode) {
        this.batteryHeatTimeSetting.mode= mode;
        refreshData();
    }
}
