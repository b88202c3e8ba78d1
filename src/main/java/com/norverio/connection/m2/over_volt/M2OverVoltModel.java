package com.norverio.connection.m2.over_volt;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

/**
 * Over-voltage load reduction of the M2. Bit 15 of the control register (0x482C) switches it;
 * syncData copies that bit into bit 13 of the safety function word (0x4829). The block read at
 * 0x482D holds the response delay (20 ms steps), two words kept as read, the voltage points
 * V1-V8, the power points P1-P8 and one more word kept as read.
 */
public class M2OverVoltModel {
    public static final int POINTS = 8;

    public IntValue safetyFunValue = IntValue.Builder.anIntValue().build();
    public IntValue controlValue = IntValue.Builder.anIntValue().build();

    public SwitchValue overVoltEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_power_resp))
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

    public StringValue respDelayTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_response_delay_time))
            .mp(0.02f).min("0").max("500")
            .unit("s").build();
    public IntValue keptValue1 = IntValue.Builder.anIntValue().build();
    public IntValue keptValue2 = IntValue.Builder.anIntValue().build();
    public StringValue[] voltPoint = new StringValue[POINTS];
    public StringValue[] powerPoint = new StringValue[POINTS];
    public IntValue keptValue3 = IntValue.Builder.anIntValue().build();

    public M2OverVoltModel() {
        for (int i = 0; i < POINTS; i++) {
            voltPoint[i] = StringValue.Builder.aStringValue().name("V" + (i + 1))
                    .mp(-1).min("0").max("400")
                    .unit("V").build();
            powerPoint[i] = StringValue.Builder.aStringValue().name("P" + (i + 1))
                    .mp(-1).min("0").max("100")
                    .unit("%Pn").build();
        }
    }

    /**
     * The 20 words in register order from 0x482D.
     */
    public IHexValue[] getCurveRegisters() {
        IHexValue[] registers = new IHexValue[3 + 2 * POINTS + 1];
        registers[0] = respDelayTime;
        registers[1] = keptValue1;
        registers[2] = keptValue2;
        for (int i = 0; i < POINTS; i++) {
            registers[3 + i] = voltPoint[i];
            registers[3 + POINTS + i] = powerPoint[i];
        }
        registers[registers.length - 1] = keptValue3;
        return registers;
    }

    /**
     * Copies the switch (bit 15 of the control register) into bit 13 of the safety function word.
     */
    public void syncData() {
        Utils.setIntValue(Utils.isBitOne(controlValue.getValue(), 15), safetyFunValue, 13);
    }
}
