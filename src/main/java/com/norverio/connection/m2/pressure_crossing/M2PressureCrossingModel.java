package com.norverio.connection.m2.pressure_crossing;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IHexValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

/**
 * High/low voltage ride-through of the M2, the 39 registers from 0x48AC: the control word (bit 15
 * switches the function; syncData copies it into bit 9 of the safety function word 0x4829), then
 * the high curve (0x48AD) and the low curve (0x48C0), each three head words kept as read, eight
 * time points (20 ms steps) and eight voltage points.
 */
public class M2PressureCrossingModel {
    public static final int POINTS = 8;

    public IntValue safetyFunValue = IntValue.Builder.anIntValue().build();
    public IntValue controlValue = IntValue.Builder.anIntValue().build();

    public SwitchValue hlvrtEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_hlvrt_enable))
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

    public Curve high = new Curve();
    public Curve low = new Curve();

    /**
     * The 39 words in register order from 0x48AC.
     */
    public IHexValue[] getRegisters() {
        IHexValue[] registers = new IHexValue[1 + 2 * Curve.LENGTH];
        registers[0] = controlValue;
        System.arraycopy(high.getRegisters(), 0, registers, 1, Curve.LENGTH);
        System.arraycopy(low.getRegisters(), 0, registers, 1 + Curve.LENGTH, Curve.LENGTH);
        return registers;
    }

    /**
     * Copies the switch (bit 15 of the control word) into bit 9 of the safety function word.
     */
    public void syncData() {
        Utils.setIntValue(Utils.isBitOne(controlValue.getValue(), 15), safetyFunValue, 9);
    }

    /**
     * One ride-through curve: three head words, T1-T8, V1-V8.
     */
    public static final class Curve {
        public static final int LENGTH = 3 + 2 * POINTS;

        public IntValue[] head = {IntValue.Builder.anIntValue().build(), IntValue.Builder.anIntValue().build(),
                IntValue.Builder.anIntValue().build()};
        public StringValue[] time = new StringValue[POINTS];
        public StringValue[] volt = new StringValue[POINTS];

        public Curve() {
            for (int i = 0; i < POINTS; i++) {
                time[i] = StringValue.Builder.aStringValue().name("T" + (i + 1))
                        .mp(0.02f).min("0").max("60")
                        .unit("s").build();
                volt[i] = StringValue.Builder.aStringValue().name("V" + (i + 1))
                        .mp(-1).min("0").max("400")
                        .unit("V").build();
            }
        }

        public IHexValue[] getRegisters() {
            IHexValue[] registers = new IHexValue[LENGTH];
            System.arraycopy(head, 0, registers, 0, head.length);
            System.arraycopy(time, 0, registers, head.length, POINTS);
            System.arraycopy(volt, 0, registers, head.length + POINTS, POINTS);
            return registers;
        }

        /**
         * The words from the given one to the end of the curve, as the device takes them.
         */
        public String getSendValue(int from) {
            StringBuilder data = new StringBuilder();
            IHexValue[] registers = getRegisters();
            for (int i = from; i < registers.length; i++) {
                data.append(registers[i].getSendValue());
            }
            return data.toString();
        }
    }
}
