/*
 * Reads an on/off state from a BLE frame string: characters 6–10 are converted, and a result of
 * "0" means off while any other result means on.
 */
package com.norverio.connection.ble.bean.GridDataBean;

import com.norverio.connection.utils.LocalUtils;

/**
 * 设备控制状态
 */
public class BleGridDeviceOnOrOffBean {
    private boolean deviceState;

    public BleGridDeviceOnOrOffBean(String rawData) {
        try {
            String deviceStatus = LocalUtils.unit16TO10_int(rawData.substring(6, 10));
            if ("0".equals(deviceStatus)) {
                deviceState = false;
            } else {
                deviceState = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isDeviceState() {
        return deviceState;
    }

    public void setDeviceState(boolean deviceState) {
        this.deviceState = deviceState;
    }

}
