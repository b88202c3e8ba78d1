/*
 * Holds the parameter-settings state for the connected device. Three region flags are fixed when
 * the model is built, from the device type code and safe type. A control word is filled in later
 * by a read. The flags decide whether that read is needed, and one bit of the word decides whether
 * reactive power control is offered.
 */
package com.norverio.connection.ble.fragment.store.param_settings;

import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

public class ParamSettingModel {
    public boolean isDefaultParamSetting;
    public boolean isAusParamSetting;
    public boolean isEuropeParamSetting;
    public int qCtrlSet;
    {
        // The initializer runs at construction, so the flags match the device info held by
        // BleDataManager at that moment.
        isDefaultParamSetting = DeviceTypeUtil.isDefaultParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode());
        isAusParamSetting = DeviceTypeUtil.isAustraliaParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
        isEuropeParamSetting = DeviceTypeUtil.isEuropeParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(),BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
    }

    public boolean isC6() {
        return DeviceTypeUtil.isC6();
    }

    public boolean needReadControlData(){
        return isDefaultParamSetting || isAusParamSetting || isEuropeParamSetting;
    }

    /**
     * Until a reply is parsed, qCtrlSet is 0, so region devices report false. Devices with none of
     * the three flags always report true.
     */
    public boolean isSupportReactivePower(){
        if (needReadControlData()) {
            // bit15用来控制无功功率参数控制的显示
            return Utils.isBitOne(qCtrlSet, 15);
        }
        return true;
    }

}
