/*
 * Static feature switches based on the customer build flag. Install diagnosis also needs
 * BleDataManager's goto type to equal 1 and the local user to have a non-null token.
 */
package com.norverio.connection.config;

import com.norverio.connection.Customer;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.common.base.LocalAuthManager;

/**
 * @desc 本地功能配置类
 */
public class LocalFunConfig {

    /**
     * 是否使能安装诊断
     */
    public static boolean enableInstallDiagnosis(){
        return (Customer.isESajHome() || Customer.isGhStyleHome()) && BleDataManager.getInstance().getGotoType() == 1
                && LocalAuthManager.getInstance().getLocalUser().getToken() != null;
    }

    /**
     * 是否使能修改服务器地址
     */
    public static boolean isEnableChangeServer() {
        return Customer.isESajHome();
    }

}
