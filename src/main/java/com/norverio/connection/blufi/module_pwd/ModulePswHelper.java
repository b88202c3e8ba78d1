package com.norverio.connection.blufi.module_pwd;

import com.blankj.utilcode.util.SPUtils;

/**
 * The Bluetooth password last used for each module, kept by device name so the next connection
 * can send it without asking.
 */
public class ModulePswHelper {
    private static final String KEY_PREFIX = "module_ble_psw_";

    public static String getBluetoothPsw(String deviceName) {
        return SPUtils.getInstance().getString(KEY_PREFIX + deviceName, "");
    }

    public static void setBluetoothPsw(String deviceName, String psw) {
        SPUtils.getInstance().put(KEY_PREFIX + deviceName, psw == null ? "" : psw);
    }
}
