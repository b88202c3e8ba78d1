/*
 * Decides which module-info menu keys to show, based on whether a cloud EMS serial is set and on
 * the local BLE entry type, then stores them in the model and refreshes.
 */
package com.norverio.connection.sep.module_info;

import android.text.TextUtils;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ems.base.BaseEmsViewModel;
import com.norverio.connection.ems.data.ems.EmsDataManager;

import java.util.ArrayList;
import java.util.List;

public class EmanagerModuleInfoViewModel extends BaseEmsViewModel<EmanagerModuleInfoModel> {

    /**
     * True when the cloud EMS serial is neither null nor empty.
     */
    public boolean isFromNet() {
        return !TextUtils.isEmpty(EmsDataManager.getInstance().getCloudEmsSn());
    }

    public void setMenuData() {
        List<String> menuList = new ArrayList<>();
        // 基本信息
        menuList.add("REMOTE_NLM_DEVICE_INFO_1");
        // 模块设置、模块故障信息
        // 连网时都要显示
        if (isFromNet()) {
            menuList.add("REMOTE_NLM_MODULE_SETTING");
            menuList.add("REMOTE_NLM_MODULE_ALARM");
        } else {
            // Offline, entry type 1 gets settings and alarms, type 2 gets alarms only, and any
            // other type gets neither; for example, type 2 on a non-EMS device with Bluetooth
            // password support gives basic info, alarm and Bluetooth password.
            if (BleDataManager.getInstance().getGotoType() == 1) {
                menuList.add("REMOTE_NLM_MODULE_SETTING");
            }
            if (BleDataManager.getInstance().getGotoType() == 1 || BleDataManager.getInstance().getGotoType() == 2) {
                menuList.add("REMOTE_NLM_MODULE_ALARM");
            }
            // 非EMS且支持蓝牙密码时有“蓝牙密码”
            if (!EmsDataManager.getInstance().isEms() && BleDataManager.getInstance().getGotoType() != 1) {
                if (EmsDataManager.getInstance().isSupportBlePwd()) {
                    menuList.add("REMOTE_LM_BLUE_PASSWORD");
                }
            }
        }

        // 过滤菜单
        EmsDataManager.getInstance().filterMenu(menuList);

        // Clearing first makes a repeat call replace the keys rather than append to them.
        dataModel.menuKeuList.clear();
        dataModel.menuKeuList.addAll(menuList);
        refreshData();
    }
}
