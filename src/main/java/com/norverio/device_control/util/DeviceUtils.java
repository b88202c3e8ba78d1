package com.norverio.device_control.util;

import android.text.TextUtils;

import com.norverio.connection.ble.data.BleDevice;
import com.norverio.connection.utils.DeviceTypeUtil;

public class DeviceUtils {

    /**
     * A smart socket advertises as "SS:" + its SN (the name its page searches for), or by a name
     * the connection screens take for a socket.
     */
    public static boolean isSmartSocket(BleDevice bleDevice) {
        if (bleDevice == null || TextUtils.isEmpty(bleDevice.getName())) {
            return false;
        }
        return bleDevice.getName().toUpperCase().startsWith("SS:") || DeviceTypeUtil.checkSmartSocketDevice(bleDevice.getName());
    }
}
