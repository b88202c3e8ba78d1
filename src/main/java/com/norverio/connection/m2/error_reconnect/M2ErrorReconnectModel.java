/*
 * Builds the input fields for grid connection settings: normal-connection and fault-reconnect
 * voltage and frequency windows, power ramps and delays. Three fields have no storage of their
 * own; they read and write single bits of controlValue: bit 10 for the power-rise slope unit, bit
 * 11 for power-on slope enable and bit 13 for fault-reconnection slope enable. controlValue must
 * therefore hold the loaded word before these fields are shown, and it must be written out after
 * they change. Every field name comes from the top activity's resources when the model is
 * constructed.
 */
package com.norverio.connection.m2.error_reconnect;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class M2ErrorReconnectModel {

    /**
     * This is the packed word shared by the three bit-backed fields. Each setter rewrites only its
     * own bit, starting from the current value, so the other bits are kept.
     */
    public IntValue controlValue = IntValue.Builder.anIntValue().build();
    /**
     * getUnitList is called during field initialization; it uses no instance fields, so it is safe
     * to call before the constructor finishes.
     */
    public SingleSelectValue powerRiseSlopeUnit = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_power_rise_slope_unit))
            .valueList(getUnitList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Returns "0" or "1", which are the keys of getUnitList, so the selection maps
                    // to pn/min or pn/s.
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 10));
                }

                @Override
                public void setValue(String value) {
                    // Values other than "0" and "1" are ignored and leave controlValue as it was.
                    if ("0".equals(value)) {
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 10));
                    } else if ("1".equals(value)) {
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 10));
                    }
                }
            })
            .build();

    /**
     * A true or false reading of bit 11. The setter sets or clears only that bit.
     */
    public SwitchValue powerOnSlopeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_power_on_slope_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(controlValue.getValue(), 11);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 11));
                    } else {
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 11));
                    }
                }
            }).build();

    /**
     * Works the same way on bit 13. Bit 12, between the two switches, is not touched anywhere in
     * this model.
     */
    public SwitchValue faultReconnectionSlopeEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_fault_reconnection_slope_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(controlValue.getValue(), 13);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable) {
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 13));
                    } else {
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 13));
                    }
                }
            }).build();
    /**
     * The delay before a normal connection, entered in milliseconds within 0 to 1200000.
     */
    public StringValue nmlConnectDownSecond = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_NmlConnectDownSecond))
            .mp(20).min("0").max("1200000")
            .unit("ms").build();
    /**
     * The voltage limits allow 0 to 400 V and the frequency limits allow 30 to 70 Hz. Each Hi and
     * Lo pair is ranged on its own, and nothing here checks that Hi is above Lo.
     */
    public StringValue nmlConnectVoltHi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_NmlConnectVoltHi))
            .mp(-1).min("0").max("400")
            .unit("V").build();
    public StringValue nmlConnectVoltLo = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_NmlConnectVoltLo))
            .mp(-1).min("0").max("400")
            .unit("V").build();
    public StringValue nmlConnectFreqHi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_NmlConnectFreqHi))
            .mp(-2).min("30").max("70")
            .unit("Hz").build();
    public StringValue nmlConnectFreqLo = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_NmlConnectFreqLo))
            .mp(-2).min("30").max("70")
            .unit("Hz").build();
    /**
     * These are the fault-reconnect voltage and frequency windows. They use the same ranges as the
     * normal-connection fields above.
     */
    public StringValue reConnectVoltHi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_error_reconnect_voltage_up))
            .mp(-1).min("0").max("400")
            .unit("V").build();
    public StringValue reConnectVoltLo = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_error_reconnect_voltage_down))
            .mp(-1).min("0").max("400")
            .unit("V").build();
    public StringValue reConnectFreqHi = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_error_reconnect_freq_up))
            .mp(-2).min("30").max("70")
            .unit("Hz").build();
    public StringValue reConnectFreqLo = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_error_reconnect_freq_down))
            .mp(-2).min("30").max("70")
            .unit("Hz").build();
    /**
     * Both ramp fields allow 0 to 6000 and show a fixed %/min unit, whatever value
     * powerRiseSlopeUnit holds.
     */
    public StringValue faultReConnectPowerRise = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_error_reconnect_power_rise_slope))
            .mp(-1).min("0").max("6000")
            .unit("%/min").build();
    public StringValue nmlConnectPowerRise = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_NmlConnectPowerRise))
            .mp(-1).min("0").max("6000")
            .unit("%/min").build();

    /**
     * The delay before reconnecting after a fault, with the same 0 to 1200000 ms range as the
     * normal-connection delay.
     */
    public StringValue faultReConnectDownSecond = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_error_reconnect_time))
            .mp(20).min("0").max("1200000")
            .unit("ms").build();

    /**
     * A new list is built on each call. Its keys "0" and "1" are the values of bit 10 of
     * controlValue.
     */
    public List<ValueBean> getUnitList() {
        List<ValueBean> valueBeanList = new ArrayList<>();
        valueBeanList.add(new ValueBean("0", "pn/min"));
        valueBeanList.add(new ValueBean("1", "pn/s"));
        return valueBeanList;
    }

}
