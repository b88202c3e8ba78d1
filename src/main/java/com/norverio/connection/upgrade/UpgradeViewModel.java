/*
 * Holds the state of one upgrade flow: the target's version info, download URL, module serial,
 * latest-version flag, whether the firmware is BMS, and the task id. The flow counts as multi-BMS
 * only when the firmware is BMS and the device type code matches the H2_15_30K check. saveBmsData
 * then either stores the group results from multiGroupHelper or clears them.
 */
package com.norverio.connection.upgrade;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.fragment.store.utils.MultiGroupHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.upgrade.bms_result.BmsResultUtils;
import com.norverio.connection.utils.DeviceTypeUtil;

public class UpgradeViewModel extends BaseConnectionViewModel {

    public UpgradeVersionInfo upgradeVersionInfo;
    public String downloadUrl;
    public String moduleSn;
    /**
     * 升级是否是最新版本 true 是 false 不是
     */
    public boolean latestVersion = true;
    public boolean isBmsFirmware;

    //本次升级任务的id
    public String taskID;


    public boolean isH2_15_30K() {
        if (upgradeVersionInfo != null) {
            // With no version info the device never counts as this type, so multi-BMS mode stays
            // off.
            return DeviceTypeUtil.isH2_15_30KLogic(upgradeVersionInfo.getDeviceTypeCode());
        }
        return false;
    }

    public boolean isMultiBmsUpgrade() {
        return isBmsFirmware && isH2_15_30K();
    }

    private final MultiGroupHelper multiGroupHelper = new MultiGroupHelper();

    public MultiGroupHelper getMultiGroupHelper() {
        return multiGroupHelper;
    }

    /**
     * In multi-BMS mode it links the module serial to the device serial and stores the helper's
     * group list. Otherwise it clears the data for that pair. Any exception is swallowed,
     * including the one thrown in the else branch when upgradeVersionInfo is null, so the call
     * then does nothing.
     */
    public void saveBmsData() {
        try {
            if (isMultiBmsUpgrade()) {
                BmsResultUtils.setSn(BleDataManager.getInstance().getModuleSn(), upgradeVersionInfo.getSn());
                BmsResultUtils.setBmsResult(upgradeVersionInfo.getSn(), multiGroupHelper.bmsGroupInfoItemList);
            } else {
                BmsResultUtils.clearData(BleDataManager.getInstance().getModuleSn(), upgradeVersionInfo.getSn());
            }
        } catch (Exception e) {
            // do nothing
        }
    }
}
