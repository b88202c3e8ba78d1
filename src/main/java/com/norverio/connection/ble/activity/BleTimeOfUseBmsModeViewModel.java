/*
 * Keeps one mutable model, a time-of-use BMS mode entry plus a charge flag, and republishes that
 * same instance through LiveData after every edit, so observers always redraw from the shared
 * object. Calling initData first swaps the default empty entry for the incoming one.
 */
package com.norverio.connection.ble.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.bean.AcDataBean.TimeOfUseBmsMode;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.utils.Utils;

public class BleTimeOfUseBmsModeViewModel extends BaseConnectionViewModel {
    private final BleTimeOfUseBmsModeModel bleTimeOfUseBmsModeModel = new BleTimeOfUseBmsModeModel();
    /**
     * The private mutable holder is written here; the public LiveData alias below gives observers
     * a read-only view of it.
     */
    private MutableLiveData<BleTimeOfUseBmsModeModel> _bleTimeOfUseBmsModeModel = new MutableLiveData<>();
    public LiveData<BleTimeOfUseBmsModeModel> bleTimeOfUseBmsModeModelLiveData = _bleTimeOfUseBmsModeModel;

    public BleTimeOfUseBmsModeModel getBleTimeOfUseBmsModeModel() {
        return bleTimeOfUseBmsModeModel;
    }

    /**
     * A null entry keeps whatever entry the model already holds, so it never becomes null.
     * setValue must run on the main thread.
     */
    public void initData(TimeOfUseBmsMode timeOfUseBmsMode, boolean isCharge) {
        if (timeOfUseBmsMode != null) {
            bleTimeOfUseBmsModeModel.timeOfUseBmsMode = timeOfUseBmsMode;
        }
        bleTimeOfUseBmsModeModel.isCharge = isCharge;
        _bleTimeOfUseBmsModeModel.setValue(bleTimeOfUseBmsModeModel);
    }

    public void setStartTime(String startTime) {
        bleTimeOfUseBmsModeModel.timeOfUseBmsMode.startTime = startTime;
        _bleTimeOfUseBmsModeModel.setValue(bleTimeOfUseBmsModeModel);
    }

    public void setEndTime(String endTime) {
        bleTimeOfUseBmsModeModel.timeOfUseBmsMode.endTime = endTime;
        _bleTimeOfUseBmsModeModel.setValue(bleTimeOfUseBmsModeModel);
    }

    /**
     * Flips one bit of workDay: Utils.isBitOne decides whether Utils.setBitZero or Utils.setBitOne
     * runs, so a second call with the same day restores the first value.
     */
    public void changeDate(int day) {
        if (Utils.isBitOne(bleTimeOfUseBmsModeModel.timeOfUseBmsMode.workDay, day)) {
            bleTimeOfUseBmsModeModel.timeOfUseBmsMode.workDay = Utils.setBitZero(bleTimeOfUseBmsModeModel.timeOfUseBmsMode.workDay, day);
        } else {
            bleTimeOfUseBmsModeModel.timeOfUseBmsMode.workDay = Utils.setBitOne(bleTimeOfUseBmsModeModel.timeOfUseBmsMode.workDay, day);
        }
        _bleTimeOfUseBmsModeModel.setValue(bleTimeOfUseBmsModeModel);
    }

    static final class BleTimeOfUseBmsModeModel {
        public boolean isCharge;
        public TimeOfUseBmsMode timeOfUseBmsMode = new TimeOfUseBmsMode();
    }
}
