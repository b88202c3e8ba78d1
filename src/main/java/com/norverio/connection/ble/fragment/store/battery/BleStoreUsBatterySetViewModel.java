/*
 * Keeps one mutable battery-settings model and republishes that same instance through LiveData
 * each time the brand or the wakeup flag changes, so observers re-read the shared object rather
 * than receive a copy. The view model decides whether the brand setting appears from the device
 * type, read once at construction, and the isEdit flag. The nested model decides whether the
 * wakeup option appears from the user role and the brand.
 */
package com.norverio.connection.ble.fragment.store.battery;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.utils.DeviceTypeUtil;

public class BleStoreUsBatterySetViewModel extends BaseConnectionViewModel {

    private final BleStoreUsBatteryModel bleStoreUsBatteryModel = new BleStoreUsBatteryModel();
    private final MutableLiveData<BleStoreUsBatteryModel> _bleStoreUsBatteryModel = new MutableLiveData<>();
    public LiveData<BleStoreUsBatteryModel> bleStoreUsBatteryModelLiveData = _bleStoreUsBatteryModel;
    public boolean isEdit;
    /**
     * Read once when the view model is built, so BleDataManager must already hold device info
     * then; a later change of device is not reflected here.
     */
    public final boolean isUsLowVoltDevice = DeviceTypeUtil.isUsLowVoltDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());

    public boolean withBatteryBrandSetting() {
        return isUsLowVoltDevice && isEdit;
    }

    public void setBatteryBrand(String value) {
        bleStoreUsBatteryModel.batteryBrand = value;
        // Posts the same object again; the setValue call is what notifies observers, and LiveData
        // requires it on the main thread.
        _bleStoreUsBatteryModel.setValue(bleStoreUsBatteryModel);
    }

    public boolean isAcidBattery() {
        return bleStoreUsBatteryModel.isAcidBattery();
    }

    public String getBatteryBrand() {
        return bleStoreUsBatteryModel.batteryBrand;
    }

    public void refreshData() {
        _bleStoreUsBatteryModel.setValue(bleStoreUsBatteryModel);
    }

    public void setSupportBatteryWakeup(boolean isSupportBatteryWakeup) {
        bleStoreUsBatteryModel.isSupportBatteryWakeup = isSupportBatteryWakeup;
        refreshData();
    }

    public static final class BleStoreUsBatteryModel {

        public String batteryBrand;
        private boolean isSupportBatteryWakeup;

        public boolean isAcidBattery() {
            return ConstantsData.isAcidBattery(batteryBrand);
        }

        /**
         * Hidden for end users from the net, then for acid or no-battery brands, checked in that
         * order; otherwise follows the flag set through setSupportBatteryWakeup.
         */
        public boolean isShowBatteryWakeup() {
            if (LocalAuthManager.getInstance().getLocalUser().isEndUserFromNet()) {
                return false;
            }
            if (ConstantsData.isAcidBattery(batteryBrand) || ConstantsData.isNoBattery(batteryBrand)) {
                return false;
            }
            return isSupportBatteryWakeup;
        }
    }
}
