/*
 * Holds the values behind the off-grid settings screen: the raw integers read from the device,
 * switch wrappers that translate them to on/off, the two frequency fields, and a support flag that
 * the view model fills from a function-flag reply. The switch wrappers write straight through to
 * the integer fields, so toggling one in the UI changes the value that the write commands later
 * send. Display names come from the top activity when the model is constructed, so an activity
 * must be on screen at that point.
 */
package com.norverio.connection.ble.fragment.store.workmode.off_grid;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.DeviceTypeUtil;
import com.norverio.connection.utils.Utils;

public class OffGridModeSettingModel {
    /**
     * This field starts true and is not changed here; the view model adds the backup write only
     * while it is true.
     */
    public boolean withOffGridBackup = true;

    public IntValue espValue = IntValue.Builder.anIntValue().build();

    public SwitchValue espEnable = SwitchValue.Builder
            .aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_backup_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only the value 1 reads as on; 0 or any other number reads as off.
                    return espValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean iSwitch) {
                    espValue.setValue(iSwitch ? 1 : 0);
                }
            })
            .build();

    public IntValue extendParamValue = IntValue.Builder.anIntValue().build();

    public SwitchValue offGridModeEnable = SwitchValue.Builder
            .aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_ac_couple))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Reads bit 11 of the extended parameter, and reports off whenever support is
                    // false, even if the bit is set.
                    return Utils.isBitOne(extendParamValue.getValue(), 11) && isSupportOffGridMode();
                }

                @Override
                public void setEnable(boolean iSwitch) {
                    // When support is false the request is dropped and the bit keeps the value
                    // that was read.
                    if (isSupportOffGridMode()) {
                        if (iSwitch) {
                            extendParamValue.setValue(Utils.setBitOne(extendParamValue.getValue(), 11));
                        } else {
                            extendParamValue.setValue(Utils.setBitZero(extendParamValue.getValue(), 11));
                        }
                    }
                }
            })
            .build();
    /**
     * Limited by min and max to 49 to 63 Hz, with mp(-2) applied to the value; endFreq below uses
     * the same settings.
     */
    public StringValue startFreq = StringValue.Builder
            .aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_start_freq))
            .mp(-2)
            .min("49")
            .max("63")
            .unit("Hz")
            .build();

    public StringValue endFreq = StringValue.Builder
            .aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_off_grid_end_freq))
            .mp(-2)
            .min("49")
            .max("63")
            .unit("Hz")
            .build();

    /**
     * Set from the function-flag reply, and false until that reply is parsed.
     */
    private boolean isSupportOffGridMode;

    public void setSupportOffGridMode(boolean supportOffGridMode) {
        isSupportOffGridMode = supportOffGridMode;
    }

    public boolean isSupportOffGridMode() {
        return isSupportOffGridMode;
    }

    /**
     * 根据设备型号判断是否带离网交流耦合模式
     */
    public boolean withOffGridAcCoupleMode() {
        // Decided only from the connected device's type code, which is read again from
        // BleDataManager for each check; the result is true if any of the five type checks
        // matches.
        if (DeviceTypeUtil.isH2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS2SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isHS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isH2_10_30k(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode()) ||
                DeviceTypeUtil.isAS3SinglePhaseDevice(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode())) {
            return true;
        }
        return false;
    }

}
