/*
 * Holds the temporary active power setting. A raw integer word carries the enable flag in bit 0,
 * and a percentage field has limits 0 to 100. Two flags are computed once at construction from the
 * connected device's type code and safe type through BleDataManager. They decide whether hexToNa
 * is turned on for the percentage. The switch reads and rewrites bit 0 of the raw word, so parsing
 * a new word changes the switch state.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.temporary_active_power;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

public class BleTemporaryActivePowerModel {
    /**
     * Field initialisers run in textual order, so both flags must stay declared above
     * temporaryActivePower, which reads them in its builder. They are fixed for the life of this
     * model even if the device info changes later.
     */
    public boolean isAusParamSetting = DeviceTypeUtil.isAustraliaParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
    public boolean isEuropeParamSetting = DeviceTypeUtil.isEuropeParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());
    public IntValue temporaryActivePowerValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * Enable switch backed by bit 0. For example, a word of 0x0000 reads as disabled, and enabling
     * it rewrites the word as 0x0001.
     */
    public SwitchValue temporaryActivePowerEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_temporary_active_power_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(temporaryActivePowerValue.getValue(), 0);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        temporaryActivePowerValue.setValue(Utils.setBitOne(temporaryActivePowerValue.getValue(), 0));
                    } else {
                        temporaryActivePowerValue.setValue(Utils.setBitZero(temporaryActivePowerValue.getValue(), 0));
                    }
                }
            })
            .build();
    /**
     * hexToNa is turned on only when either the Australian or the European parameter-setting flag
     * is true.
     */
    public StringValue temporaryActivePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_temporary_active_power))
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%")
            .hexToNa(isAusParamSetting || isEuropeParamSetting)
            .build();
}
