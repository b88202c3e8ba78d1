/*
 * Holds the over-voltage power response values that the fragment shows and the view model reads
 * and writes. One raw integer word carries the enable flag in bit 15. The switch keeps no state of
 * its own: it reads and rewrites that bit. So parsing a new word into overVoltPowerRespValue
 * changes the switch, and toggling the switch changes the word that is sent back. Four voltage
 * nodes and four power nodes are string values with fixed limits. The switch name is read through
 * ActivityUtils.getTopActivity() while the field initialisers run.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.over_volt;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

public class BleOverVoltPowerRespModel {
    /**
     * Raw control word as read from and written to the device. Only bit 15 is touched here,
     * through the switch below, so the other bits pass through unchanged.
     */
    public IntValue overVoltPowerRespValue = IntValue.Builder.anIntValue()
            .build();
    /**
     * Enable switch backed by bit 15 of overVoltPowerRespValue. For example, a word of 0x8003
     * reads as enabled, and switching it off rewrites the word as 0x0003.
     */
    public SwitchValue overVoltPowerRespEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_power_resp))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(overVoltPowerRespValue.getValue(), 15);
                }

                @Override
                public void setEnable(boolean enable) {
                    // setBitOne or setBitZero is applied to the current value, so setting the same
                    // state twice leaves the word as it was.
                    if (enable) {
                        overVoltPowerRespValue.setValue(Utils.setBitOne(overVoltPowerRespValue.getValue(), 15));
                    } else {
                        overVoltPowerRespValue.setValue(Utils.setBitZero(overVoltPowerRespValue.getValue(), 15));
                    }
                }
            })
            .build();
    /**
     * V1 to V4 share identical settings, 0 to 300 V, and differ only in name. The view model
     * writes them together in one command, in V1 to V4 order.
     */
    public StringValue voltNode1 = StringValue.Builder.aStringValue()
            .name("V1")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    public StringValue voltNode2 = StringValue.Builder.aStringValue()
            .name("V2")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    public StringValue voltNode3 = StringValue.Builder.aStringValue()
            .name("V3")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    public StringValue voltNode4 = StringValue.Builder.aStringValue()
            .name("V4")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    /**
     * P1 to P4 share identical settings, 0 to 100 %Pn. They are written together in a second
     * command, separate from the voltages, in P1 to P4 order.
     */
    public StringValue powerChangeNode1 = StringValue.Builder.aStringValue()
            .name("P1")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
    public StringValue powerChangeNode2 = StringValue.Builder.aStringValue()
            .name("P2")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
    public StringValue powerChangeNode3 = StringValue.Builder.aStringValue()
            .name("P3")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
    public StringValue powerChangeNode4 = StringValue.Builder.aStringValue()
            .name("P4")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
}
