/*
 * Holds the values of the module password page, built once per instance: both SNs are read from
 * BleDataManager and all labels from the top activity when the object is constructed. pwdEnable
 * keeps no state of its own; its ISwitch reads and writes pswEnableValue, so the switch shown and
 * the integer sent stay the same value.
 */
package com.norverio.connection.blufi.module_pwd;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

/**
 * The module's Bluetooth password settings: the switch as the module reports it (1 on, 0 off),
 * the 6-character password, and the module and inverter SNs the new password is reported for.
 */
public class ModulePwdModel {

    /**
     * Copied at construction, so an SN that BleDataManager learns later is not seen by this
     * instance.
     */
    public String moduleSn = BleDataManager.getInstance().getModuleSn();
    public String deviceSnList = BleDataManager.getInstance().getInverterSn();

    /**
     * The only store behind pwdEnable; setEnable writes 1 or 0 here.
     */
    public IntValue pswEnableValue = IntValue.Builder.anIntValue().build();

    public SwitchValue pwdEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_enable_bluetooth_password))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Any value other than 1, including one the module reports outside 0 and 1,
                    // shows as off.
                    return pswEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    pswEnableValue.setValue(enable ? 1 : 0);
                }
            })
            .build();

    public StringValue password = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_bluetooth_password))
            .des(ActivityUtils.getTopActivity().getString(R.string.local_bluetooth_password_tip))
            .build();
}
