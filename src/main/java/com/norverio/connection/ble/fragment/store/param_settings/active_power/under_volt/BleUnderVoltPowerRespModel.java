/*
 * Holds the under-voltage response settings: a raw integer word from the device, a switch that
 * views bit 14 of that word, and eight StringValue points. The switch keeps no state of its own.
 * Its ISwitch reads and writes underVoltPowerRespValue, so toggling it edits the raw word, and the
 * view model later sends that word back whole. Voltage points take 0 to 300 V. Power points take
 * -100 to 100 %Pn and accept negative input. All eight use mp -1 and hexToNa(true). The switch
 * label comes from the top activity when the model is built.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_volt;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

/**
 * Only bit 14 of underVoltPowerRespValue is changed in this class, so every other bit keeps
 * whatever the last read stored. A save before any read sends the word as the IntValue builder
 * left it.
 */
public class BleUnderVoltPowerRespModel {
    /**
     * 原始数据，修改时需要发送
     */
    public IntValue underVoltPowerRespValue = IntValue.Builder.anIntValue().build();
    /**
     * 欠压降功率使能
     * Bit14
     */
    public SwitchValue underVoltPowerRespEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_under_volt_power_resp))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // The enabled state is computed from the raw word on every call, never cached.
                    // A new read therefore changes the switch at once.
                    return Utils.isBitOne(underVoltPowerRespValue.getValue(), 14);
                }

                @Override
                public void setEnable(boolean enable) {
                    // Each branch stores the updated word back into the same IntValue. isEnable
                    // and the next write command both see the change immediately, and setting an
                    // already-set bit leaves the word unchanged.
                    if (enable) {
                        underVoltPowerRespValue.setValue(Utils.setBitOne(underVoltPowerRespValue.getValue(), 14));
                    } else {
                        underVoltPowerRespValue.setValue(Utils.setBitZero(underVoltPowerRespValue.getValue(), 14));
                    }
                }
            })
            .build();
    /**
     * 电压点V1
     */
    public StringValue voltNode1 = StringValue.Builder.aStringValue()
            .name("V1")
            .mp(-1)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    /**
     * 电压点V2
     */
    public StringValue voltNode2 = StringValue.Builder.aStringValue()
            .name("V2")
            .mp(-1)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    /**
     * 电压点V3
     */
    public StringValue voltNode3 = StringValue.Builder.aStringValue()
            .name("V3")
            .mp(-1)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    /**
     * 电压点V4
     */
    public StringValue voltNode4 = StringValue.Builder.aStringValue()
            .name("V4")
            .mp(-1)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    /**
     * 功率变化点P1
     */
    public StringValue powerChangeNode1 = StringValue.Builder.aStringValue()
            .name("P1")
            .mp(-1)
            .negativeInput()
            .min("-100")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
    /**
     * 功率变化点P2
     */
    public StringValue powerChangeNode2 = StringValue.Builder.aStringValue()
            .name("P2")
            .mp(-1)
            .negativeInput()
            .min("-100")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
    /**
     * 功率变化点P3
     */
    public StringValue powerChangeNode3 = StringValue.Builder.aStringValue()
            .name("P3")
            .mp(-1)
            .negativeInput()
            .min("-100")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
    /**
     * 功率变化点P4
     */
    public StringValue powerChangeNode4 = StringValue.Builder.aStringValue()
            .name("P4")
            .mp(-1)
            .negativeInput()
            .min("-100")
            .max("100")
            .unit("%Pn")
            .hexToNa(true)
            .build();
}
