package com.norverio.connection.m2.over_freq;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

/**
 * Over-frequency load reduction of the M2, the 11 registers from 0x4892: the control word (bit 15
 * switches the function; syncData copies it into bit 10 of the safety function word 0x4829), the
 * return gradient, the return waiting time, the frequency point, a word kept as read, the power
 * droop, four words kept as read and the response delay. Times are in 20 ms steps.
 */
public class M2OverFreqModel {
    public IntValue safetyFunValue = IntValue.Builder.anIntValue().build();
    public IntValue controlValue = IntValue.Builder.anIntValue().build();

    public SwitchValue overFreqEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_power_resp))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(controlValue.getValue(), 15);
                }

                @Override
                public void setEnable(boolean enable) {
                    Utils.setIntValue(enable, controlValue, 15);
                }
            }).build();

    public StringValue returnGradient = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_return_gradient))
            .mp(-1).min("0").max("100")
            .unit("%Sn").build();
    public StringValue returnWaitTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_return_waiting_time))
            .mp(0.02f).min("0").max("600")
            .unit("s").build();
    public StringValue freqPoint = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_freq_point_power_resp))
            .mp(-2).min("30").max("70")
            .unit("Hz").build();
    public IntValue keptValue1 = IntValue.Builder.anIntValue().build();
    public StringValue powerDroop = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_droop_amplitude))
            .mp(-1).min("0").max("100")
            .unit("%").build();
    public IntValue[] keptValues = {IntValue.Builder.anIntValue().build(), IntValue.Builder.anIntValue().build(),
            IntValue.Builder.anIntValue().build(), IntValue.Builder.anIntValue().build()};
    public StringValue delayTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_response_delay_time))
            .mp(0.02f).min("0").max("60")
            .unit("s").build();

    /**
     * The 11 words in register order from 0x4892.
     */
    public IHexValue[] getRegisters() {
        return new IHexValue[]{controlValue, returnGradient, returnWaitTime, freqPoint, keptValue1, powerDroop,
                keptValues[0], keptValues[1], keptValues[2], keptValues[3], delayTime};
    }

    /**
     * Copies the switch (bit 15 of the control word) into bit 10 of the safety function word.
     */
    public void syncData() {
        Utils.setIntValue(Utils.isBitOne(controlValue.getValue(), 15), safetyFunValue, 10);
    }
}
