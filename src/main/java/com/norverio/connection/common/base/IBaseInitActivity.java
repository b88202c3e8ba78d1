/*
 * Declares the navigation a device setup activity must supply, next and last, plus optional setup
 * hooks. Each optional method defaults to a no-op and both flag getters to false, so a setter has
 * no effect unless the implementer also overrides its getter.
 */
package com.norverio.connection.common.base;

import com.norverio.connection.ble.fragment.store.battery.data.BatteryCountModel;

import java.util.List;

public interface IBaseInitActivity {
    void next();

    void last();
    
    default void goAddLoraDevice(String loraWifiSn) {
    }
    
    default void goScanLoraDevice() {
    }
    
    default void addLoraDeviceInitAction() {
    }
    
    default void goLoraDeviceList() {
    }
    
    default void addEmanagerDeviceInitAction() {
    }

    default boolean isWithParallelIdSetting() {
        return false;
    }
    
    default void setWithParallelIdSetting(boolean enable) {
    }
    
    default boolean isSkipCheckDevice() {
        return false;
    }
    
    default void setSkipCheckDevice(boolean enable) {
    }

    default void setBatteryGroupBrandList(List<BatteryCountModel.GroupCountInfo> groupBrandList, boolean flag) {
    }
}
