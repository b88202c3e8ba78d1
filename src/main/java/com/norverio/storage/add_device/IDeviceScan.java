/*
 * Contract for device-specific scan behaviour: the SN, model, brand and icon shown for a device,
 * the filter for which BLE devices to list, and optional bind-check and bind calls. Those two
 * default to empty bodies, so their callbacks never run unless an implementation overrides them.
 */
package com.norverio.storage.add_device;

import androidx.annotation.DrawableRes;

import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.common.base.ICallback;

public interface IDeviceScan {

    /**
     * 获取设备SN号
     */
    String getDeviceSn(BleDevice bleDevice);

    /**
     * 获取设备型号
     */
    String getModelName(BleDevice bleDevice);

    /**
     * 获取设备品牌
     */
    String getBrandName(BleDevice bleDevice);

    /**
     * 该设备的扫描后的需展示的图标
     */
    @DrawableRes
    int getDeviceIcon();

    /**
     * 过滤出符合该设备的蓝牙设备
     */
    boolean filterDevice(BleDevice bleDevice);

    /**
     * 扫到该设备，是否已经被绑定过
     */
    default void checkDeviceHasBind(BleDevice device, ICallback<Boolean> result) {
    }

    /**
     * 绑定设备
     */
    default void addDevice(BleDevice device, DeviceScanViewModel.BindDeviceParam param, ICallback<Boolean> result) {
    }
}
