/*
 * Treats the AFCI enable as bit 5 of one feature word. The switch tests and sets only that bit, so
 * the other bits read from the device are kept and written back unchanged.
 */
package com.norverio.connection.ble.fragment.store.afci.init;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

/**
 * AFCI enable as a bit of the extended feature value; the AFCI pages share the bit number.
 */
public class AfciInitModel {

    private static final int ENABLE_BIT = 5;

    public static int getEnableBit() {
        return ENABLE_BIT;
    }

    public IntValue afciEnableValue = IntValue.Builder.anIntValue().build();

    public SwitchValue afciEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_afci_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // For example, a word of 0x21 has bit 5 set and shows on; turning the switch
                    // off gives 0x01.
                    return Utils.isBitOne(afciEnableValue.getValue(), getEnableBit());
                }

                @Override
                public void setEnable(boolean enable) {
                    afciEnableValue.setValue(enable ? Utils.setBitOne(afciEnableValue.getValue(), getEnableBit())
                            : Utils.setBitZero(afciEnableValue.getValue(), getEnableBit()));
                }
            }).build();
}
