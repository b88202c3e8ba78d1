/*
 * Holds the device function flag and decides whether grid meter info is requested and shown.
 * withGridMeterInfo is decided before any reply; isSupportGridMeter depends on parseFunFlag having
 * run.
 */
package com.norverio.connection.ble.fragment.grid;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.send.SendManager;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.GridFunFlagUtils;

public class BleRealTimeViewModel extends BaseConnectionViewModel {
    /**
     * Stays 0 until parseFunFlag runs, so meter support reads as its zero-flag result before then.
     */
    public int funFlag;

    public void parseFunFlag(String data) {
        // Characters 6 to 9 are read as four hex digits; for example "00FF" gives 255; data
        // shorter than 10 characters throws.
        String temp = data.substring(6, 10);
        funFlag = Integer.parseInt(temp, 16);
    }

    public boolean withGridMeterInfo() {
        // Sec modules, Wi-Fi sending and EMS devices never request meter info; otherwise the
        // device type code decides.
        if (BleDataManager.getInstance().isSecModule() || BleDataManager.getInstance().isSec_CModule()) {
            return false;
        }

        if ("send_by_wifi".equals(SendManager.getSendType())) {
            return false;
        }

        if (EmsDataManager.getInstance().isEManager() || EmsDataManager.getInstance().isEms()) {
            return false;
        }

        return DeviceTypeUtil.isSupportGridMeterInfo(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    public boolean isSupportGridMeter() {
        return GridFunFlagUtils.isSupportAddressA038_A083(funFlag);
    }
}
