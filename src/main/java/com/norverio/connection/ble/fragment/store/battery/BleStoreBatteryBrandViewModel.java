/*
 * Supplies the battery brand options to show for the connected device, chosen by the device type
 * code from BleDataManager and by public flags the caller sets. getStoreBatteryBrandList starts
 * from the base brand list and swaps in the 30K list for H2 15-30k devices in parallel input mode.
 * It then either drops the universal lithium entry or, for Asia/Africa devices, replaces the whole
 * list with special brands.
 */
package com.norverio.connection.ble.fragment.store.battery;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.data.ConstantsData;
import com.norverio.connection.ble.fragment.store.utils.BatteryBrandHelper;
import com.norverio.connection.common.base.BaseConnectionViewModel;
import com.norverio.connection.common.bean.DataCommonBean;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.List;

public class BleStoreBatteryBrandViewModel extends BaseConnectionViewModel {

    /**
     * 是否支持电池电池输入模式
     */
    public boolean isSupportBatteryParallelInputMode;

    //电池输入模式
    public String batteryInputMode;

    /**
     * 是否支持通用锂电池
     */
    public boolean isSupportUniversalLithium;

    /**
     * Built once in the constructor from the device type code, so device info must already be
     * present when the view model is created.
     */
    public final BatteryBrandHelper batteryBrandHelper;

    public BleStoreBatteryBrandViewModel() {
        batteryBrandHelper = new BatteryBrandHelper(
                BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 是否设备有电池电池输入模式
     */
    public boolean isWithBatteryInputMode() {
        return DeviceTypeUtil.isWithBatteryInputMode(
                BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }

    /**
     * 是否支持电池电池输入模式
     */
    public boolean isSupportBatteryParallelInputMode() {
        return isSupportBatteryParallelInputMode;
    }

    /**
     * True only when parallel input is supported and the helper reads batteryInputMode as
     * parallel, so an unsupported device never reports parallel mode whatever the mode string
     * holds.
     */
    public boolean isBatteryParallelInputMode() {
        return isSupportBatteryParallelInputMode &&
                BatteryBrandHelper.isBatteryParallelInputMode(batteryInputMode);
    }

    public List<DataCommonBean> getStoreBatteryBrandList() {
        List<DataCommonBean> list =
                ConstantsData.getStoreBatteryBrandList(ActivityUtils.getTopActivity());
        if (isBatteryParallelInputMode() &&
                DeviceTypeUtil.isH2_15_30kDevice(
                        BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            list.clear();
            list.addAll(ConstantsData.getStoreBatteryBrandList30K(ActivityUtils.getTopActivity()));
        }
        // The flags are read here, so they must be set before this call.
        if (!isSupportUniversalLithium) {
            for (DataCommonBean bean : list) {
                //没有则移除
                if (ConstantsData.isUniversalLithiumBattery(bean.getValue(),
                        BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                    // Only the first matching entry is removed, and the break stops iteration
                    // right after the removal, so the for-each iterator never advances over the
                    // changed list.
                    list.remove(bean);
                    break;
                }
            }
        } else {
            // This replacement discards any 30K substitution made above.
            if (DeviceTypeUtil.isAsiaAfricaDevice(
                    BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
                list = ConstantsData.getSpecialBrand(ActivityUtils.getTopActivity(),
                        BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
            }
        }
        return list;
    }

    /**
     * 是否可以设置电池品牌
     */
    public boolean canSetBatteryBrand() {
        return !DeviceTypeUtil.isCM1Logic(
                BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
    }
}
