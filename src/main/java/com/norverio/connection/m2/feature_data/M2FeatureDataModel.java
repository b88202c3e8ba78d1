/*
 * Keeps the M2 feature data as raw register words plus switch and edit values built on them. No
 * switch holds state of its own: each reads and writes one bit of a shared word. Six switches
 * share safetyFunValue, and remote on/off uses funValue. syncData must run before the per-function
 * control words are written. Every label is looked up from the top activity when the model is
 * built.
 */
package com.norverio.connection.m2.feature_data;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

/**
 * Feature data of the M2. The grid functions are switched in the safety function word (0x4829):
 * bit 8 fault reconnection, bit 9 high/low voltage ride-through, bit 10 over-frequency
 * reduction, bit 11 power set gradient, bit 12 reactive power, bit 13 over-voltage reduction.
 * Each function also has its own control register whose bit 15 must follow; syncData copies the
 * bits there before those registers are written.
 */
public class M2FeatureDataModel {
    /**
     * These words must stay declared above the switches. Field initializers run in textual order,
     * and bitSwitch captures the word reference at that moment, so a switch built earlier would
     * capture null.
     */
    public IntValue safetyFunValue = IntValue.Builder.anIntValue().build();
    public IntValue reconnectCtrlValue = IntValue.Builder.anIntValue().build();
    public IntValue hlvrtCtrlValue = IntValue.Builder.anIntValue().build();
    public IntValue ofpCtrlValue = IntValue.Builder.anIntValue().build();
    public IntValue qCtrlValue = IntValue.Builder.anIntValue().build();
    public IntValue pCtrlValue = IntValue.Builder.anIntValue().build();
    /**
     * 0x640C: bit 0 remote on/off.
     */
    public IntValue funValue = IntValue.Builder.anIntValue().build();

    /**
     * These bit numbers must match the ones syncData reads. With bit 8 set in safetyFunValue, this
     * switch shows on.
     */
    public SwitchValue reconnectEnable = safetySwitch(R.string.local_error_reconnect, 8);
    public SwitchValue hlvrtEnable = safetySwitch(R.string.local_m2_hlvrt_enable, 9);
    public SwitchValue ofpEnable = safetySwitch(R.string.local_over_freq_power_resp, 10);
    public SwitchValue pSetGradientEnable = safetySwitch(R.string.local_power_gradient, 11);
    public SwitchValue qCtrlEnable = safetySwitch(R.string.local_reactive_power_control, 12);
    public SwitchValue pCtrlEnable = safetySwitch(R.string.local_over_volt_power_resp, 13);
    /**
     * Uses bit 0 of funValue rather than the safety word, so syncData never touches it.
     */
    public SwitchValue remoteOnOff = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_inverter_stop))
            .iSwitch(bitSwitch(funValue, 0)).build();

    public StringValue pSetGradient = edit(R.string.local_power_gradient, -2, "%/s");
    public StringValue pvVoltHigh = edit(R.string.local_m2_pv_volt_high, -1, "V");
    public StringValue pvVoltLow = edit(R.string.local_m2_pv_volt_low, -1, "V");
    public StringValue pvCurrMax = edit(R.string.local_m2_pv_curr_max, -2, "A");
    public StringValue pvStartVolt = edit(R.string.local_m2_pv_start_volt, -1, "V");
    public StringValue pvShutDownVolt = edit(R.string.local_m2_pv_shutdown_volt, -1, "V");
    public StringValue mpptVoltHigh = edit(R.string.local_mppt_maximum_voltage, -1, "V");
    public StringValue mpptVoltLow = edit(R.string.local_mppt_minimum_voltage, -1, "V");
    public StringValue mpptScanTime = edit(R.string.local_mppt_global_scan_time, 0, "s");
    public StringValue invCurrMax = edit(R.string.local_m2_inv_curr_max, -2, "A");
    public StringValue maxDciVla = edit(R.string.local_m2_max_dci, 0, "mA");
    public StringValue maxIsoVla = edit(R.string.local_m2_min_iso, 0, "kΩ");

    public boolean isPSetGradientEnable() {
        return pSetGradientEnable.isEnable();
    }

    /**
     * Copies each function's switch from the safety word into bit 15 of its control register.
     */
    public void syncData() {
        // The safety word is read once, so all five copies come from the same value. With safety
        // 0x0500, bits 8 and 10 are set: reconnectCtrlValue and ofpCtrlValue get true for bit 15,
        // and the other three get false.
        int safety = safetyFunValue.getValue();
        Utils.setIntValue(Utils.isBitOne(safety, 8), reconnectCtrlValue, 15);
        Utils.setIntValue(Utils.isBitOne(safety, 9), hlvrtCtrlValue, 15);
        Utils.setIntValue(Utils.isBitOne(safety, 10), ofpCtrlValue, 15);
        // Bit 11, the power set gradient, has no control word here and is not copied.
        Utils.setIntValue(Utils.isBitOne(safety, 12), qCtrlValue, 15);
        Utils.setIntValue(Utils.isBitOne(safety, 13), pCtrlValue, 15);
    }

    /**
     * The label is resolved at construction through the top activity, so building the model needs
     * an activity on top.
     */
    private SwitchValue safetySwitch(int name, int bit) {
        return SwitchValue.Builder.aSwitchValue()
                .name(ActivityUtils.getTopActivity().getString(name))
                .iSwitch(bitSwitch(safetyFunValue, bit)).build();
    }

    /**
     * The returned switch keeps only the word reference and the bit index. isEnable therefore
     * reflects the word's current value, and setEnable changes that same word in place.
     */
    private static ISwitch bitSwitch(IntValue value, int bit) {
        return new ISwitch() {
            @Override
            public boolean isEnable() {
                return Utils.isBitOne(value.getValue(), bit);
            }

            @Override
            public void setEnable(boolean enable) {
                Utils.setIntValue(enable, value, bit);
            }
        };
    }

    private static StringValue edit(int name, float mp, String unit) {
        return StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(name)).mp(mp).unit(unit).build();
    }
}
