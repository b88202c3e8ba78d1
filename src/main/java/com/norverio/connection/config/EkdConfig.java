/*
 * Static checks that combine the customer build flag with the device-type code of the device held
 * by BleDataManager, plus a login-name check on the local user. isEkdHomeDevice is true only on an
 * EKD home build when the current device matches the HS2 three-phase or the other EKD device type.
 * The singletons are read on each call, so results follow the device currently held, and device
 * info must be present.
 */
package com.norverio.connection.config;

import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.LocalAuthManager;
import com.norverio.connection.utils.DeviceTypeUtil;

/**
 * @desc EKD 配置
 */
public class EkdConfig {

    /**
     * 是否展示 ekd 家庭设备
     */
    public static boolean isEkdHomeDevice(){
        // The build flag is checked first, so on other builds the device info is never read.
        if(!Customer.isEkdHome()){
            return false;
        }
        return isEkdHs2Device() || isEkdPorscheDevice();
    }

    /**
     * 是否是 ekd 组织账号
     */
    public static boolean isEkdOrganizationAccount(){
        String loginName = LocalAuthManager.getInstance().getLocalUser().getLoginName();
        // An exact, case-sensitive comparison with one fixed login name; a null login name gives
        // false.
        return "Sample Organization Account".equals(loginName);
    }

    /**
     * 是否是ekd porsche (保时捷逆变器)
     */
    public static boolean isEkdPorscheDevice() {
        String soloDeviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        return isEkdPorscheDevice(soloDeviceTypeCode);
    }

    /**
     * 是否是ekd porsche (保时捷逆变器)
     */
    public static boolean isEkdPorscheDevice(String deviceTypeCode) {
        return DeviceTypeUtil.isEkdPorscheDevice(deviceTypeCode);
    }

    /**
     * 是否是 ekd HS2 三相设备
     */
    public static boolean isEkdHs2Device() {
        if (!Customer.isEkdHome()) {
            return false;
        }
        String soloDeviceTypeCode = BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode();
        return DeviceTypeUtil.isHS2ThreePhaseDevice(soloDeviceTypeCode);
    }
}
