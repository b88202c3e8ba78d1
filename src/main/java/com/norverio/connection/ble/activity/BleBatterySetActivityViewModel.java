/*
 * Holds one mutable DataModel for BleBatterySetActivity and republishes that same instance through
 * LiveData, so observers always see its current fields. Only setDeviceType and refreshData emit;
 * setFunFlag5 and direct field writes change data silently until refreshData is called.
 */
package com.norverio.connection.ble.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.utils.StoreFunFlagUtils;

public class BleBatterySetActivityViewModel extends BaseConnectionViewModel {

    private final DataModel dataModel = new DataModel();
    private final MutableLiveData<DataModel> _dataModel = new MutableLiveData<>(dataModel);
    public LiveData<DataModel> dataModelLiveData = _dataModel;

    public void setDeviceType(String deviceType) {
        dataModel.deviceType = deviceType;
        // setValue has to be called on the main thread, as LiveData requires.
        _dataModel.setValue(dataModel);
    }

    public void setFunFlag5(int funFlag5) {
        dataModel.funFlag5 = funFlag5;
    }

    public void refreshData() {
        _dataModel.setValue(dataModel);
    }

    public DataModel getDataModel() {
        return dataModel;
    }

    /**
     * batteryBrandHelper gets the device type code from BleDataManager when the view model is
     * created and is not rebuilt afterwards.
     */
    static final class DataModel {
        public String deviceType;
        public int funFlag5;
        public int batteryInputMode;
        public BatteryBrandHelper batteryBrandHelper = new BatteryBrandHelper(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

        public boolean isSupportBatteryHeatMode() {
            // funFlag5 is 0 until the activity parses its reply.
            return StoreFunFlagUtils.isSupportBatteryHeatMode(funFlag5);
        }

        public boolean isParallelMode() {
            return BatteryBrandHelper.isBatteryParallelInputMode(String.valueOf(batteryInputMode));
        }
    }
}
