/*
 * Holds a device's reactive-power settings as value objects, each with a localized label plus
 * either a choice list, an on/off state or a bounded numeric range with a unit. The bit-mapped
 * selectors and switches share one integer, controlValue. Each reads and rewrites only its own
 * bits (5 to 15) through its anonymous getter and setter, so bits 0 to 4 pass through untouched.
 * The reactive control mode is kept apart in reactiveModeValue, behind a string selector that the
 * is... helpers compare with the MODE constants. syncData copies the control-enable bit of
 * controlValue into safetyFunValue.
 */
package com.norverio.connection.m2.reactive_power;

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

/**
 * Every label and choice text is fetched from ActivityUtils.getTopActivity() while the fields
 * initialize, so an activity has to be on top when an instance is built. The texts then stay in
 * the language that was active at that moment.
 */
public class M2ReactivePowerModel {
    /**
     * This class touches only bit 12, which syncData fills from bit 15 of controlValue; its other
     * bits are neither read nor written here.
     */
    public IntValue safetyFunValue = IntValue.Builder.anIntValue().build();

    /**
     * Shared bit field: bits 6 and 5 hold the power factor time mode, 7 the PF/Q curve, 8 the
     * power requirement, 9 the voltage requirement, 10 the voltage unit, 11 the reference-voltage
     * enable, 12 the reactive bias enable, 14 and 13 the reactive time mode, and 15 the reactive
     * control enable.
     */
    public IntValue controlValue = IntValue.Builder.anIntValue().build();
    /**
     * Two-bit selector, with bit 6 as the high bit and bit 5 as the low bit; its choices come from
     * getTimeVariationModeList, which also feeds reactiveTimeVariationMode but builds a fresh list
     * on each call.
     */
    public SingleSelectValue powerFactorTimeVariationMode =  SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_power_factor_time_variation_mode))
            .valueList(getTimeVariationModeList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Worked values: with controlValue 0x40 (bit 6 set, bit 5 clear) this gives
                    // 1*2+0, so "2"; with 0x20 it gives "1". If both bits are set it gives "3",
                    // and the list has no entry for that key.
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 6)*2+Utils.getBit(controlValue.getValue(), 5));
                }

                @Override
                public void setValue(String value) {

                    // Only "0", "1" and "2" change anything. Any other string, null included,
                    // leaves controlValue as it was, because the constant sits on the left of
                    // equals.
                    if (TIME_VARIATION_MODE_0.equals(value)){
                        //0
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),6));
                        // Each write rereads controlValue, so this second step keeps the bit 6
                        // result of the step before it and leaves every other bit alone.
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),5));
                    }else if (TIME_VARIATION_MODE_1.equals(value)){
                        //1
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),6));
                        // Example: starting from 0x40, mode "1" clears bit 6 and then sets bit 5,
                        // which leaves 0x20.
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),5));
                    }else if (TIME_VARIATION_MODE_2.equals(value)){
                        //2
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),6));
                        // Mode "2" is the only case that ends with bit 6 set, matching the *2
                        // weight in getValue.
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),5));
                    }
                }
            })
            .build();
    /**
     * One-bit selector on bit 7. Its getter turns the bit into text so that it can match the
     * "0"/"1" keys of getCurveList.
     */
    public SingleSelectValue pfQCurve =  SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_pf_q_curve))
            .valueList(getCurveList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Only bit 7 is read, so a change to any other bit of controlValue does not
                    // alter this choice.
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 7));
                }

                @Override
                public void setValue(String value) {
                    // Strings other than "0" and "1" are ignored, and bit 7 keeps its earlier
                    // state.
                    if ("0".equals(value)){
                        //0
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),7));
                    }else if ("1".equals(value)){
                        //1
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),7));
                    }
                }
            })
            .build();
    /**
     * One-bit selector on bit 8, offering the two choices of getPowerRequireList.
     */
    public SingleSelectValue powerRequire =  SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_power_common_cause_enable_power))
            .valueList(getPowerRequireList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // The text "0" or "1" built here is the key the selector matches against its
                    // list.
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 8));
                }

                @Override
                public void setValue(String value) {
                    // Unknown strings fall through both branches and leave bit 8 unchanged.
                    if ("0".equals(value)){
                        //0
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),8));
                    }else if ("1".equals(value)){
                        //1
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),8));
                    }
                }
            })
            .build();
    /**
     * One-bit selector on bit 9, offering the two choices of getVoltRequireList.
     */
    public SingleSelectValue voltRequire =  SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_power_common_cause_enable_volt))
            .valueList(getVoltRequireList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 9));
                }

                @Override
                public void setValue(String value) {
                    // Unknown strings fall through both branches and leave bit 9 unchanged.
                    if ("0".equals(value)){
                        //0
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),9));
                    }else if ("1".equals(value)){
                        //1
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),9));
                    }
                }
            })
            .build();
    /**
     * One-bit selector on bit 10, offering the choices of getVoltUnitList. The "V" units on the
     * voltage entries below are fixed strings and do not follow this bit.
     */
    public SingleSelectValue voltUnit =  SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_volt_unit))
            .valueList(getVoltUnitList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 10));
                }

                @Override
                public void setValue(String value) {
                    // Unknown strings fall through both branches and leave bit 10 unchanged.
                    if ("0".equals(value)){
                        //0
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),10));
                    }else if ("1".equals(value)){
                        //1
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),10));
                    }
                }
            })
            .build();
    /**
     * Switch on bit 11. Unlike the string selectors, it takes a boolean, so every call either sets
     * or clears the bit.
     */
    public SwitchValue baseVoltEnable =  SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reference_voltage_edit_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // The enable state is read fresh from controlValue on each call, so a new
                    // controlValue loaded elsewhere shows up here at once.
                    return Utils.isBitOne(controlValue.getValue(),11);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable){
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),11));
                    }else {
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),11));
                    }
                }
            })
            .build();
    /**
     * Switch on bit 12 of controlValue. This is a different word from the bit 12 of safetyFunValue
     * that syncData writes.
     */
    public SwitchValue reactiveBiasEnable =  SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_reeactive_bias_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(controlValue.getValue(),12);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable){
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),12));
                    }else {
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),12));
                    }
                }
            })
            .build();

    /**
     * Same two-bit encoding as powerFactorTimeVariationMode, moved up eight places: bit 14 is the
     * high bit and bit 13 the low bit, with choices from the same getTimeVariationModeList.
     */
    public SingleSelectValue reactiveTimeVariationMode =  SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_reactive_power_time_variation_mode))
            .valueList(getTimeVariationModeList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Example: bit 14 clear and bit 13 set gives 0*2+1, so "1".
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 14)*2+Utils.getBit(controlValue.getValue(), 13));
                }

                @Override
                public void setValue(String value) {
                    // Null-safe for the same reason as the power factor version: an unmatched
                    // string or null leaves bits 13 and 14 as they were.
                    if (TIME_VARIATION_MODE_0.equals(value)){
                        //0
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),14));
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),13));
                    }else if (TIME_VARIATION_MODE_1.equals(value)){
                        //1
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),14));
                        // The bit 14 write above is reread here, so the pair ends as bit 14 clear
                        // and bit 13 set.
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),13));
                    }else if (TIME_VARIATION_MODE_2.equals(value)){
                        //2
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),14));
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),13));
                    }
                }
            })
            .build();
    /**
     * Switch on bit 15, the bit that syncData copies into safetyFunValue. Toggling it here leaves
     * safetyFunValue unchanged until syncData runs.
     */
    public SwitchValue reactiveControlEnable =  SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_Reactive_power_control))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(controlValue.getValue(),15);
                }

                @Override
                public void setEnable(boolean enable) {
                    if (enable){
                        controlValue.setValue(Utils.setBitOne(controlValue.getValue(),15));
                    }else {
                        controlValue.setValue(Utils.setBitZero(controlValue.getValue(),15));
                    }
                }
            })
            .build();

    /**
     * Holds the reactive control mode as a plain number, kept apart from controlValue; keys 0 to 6
     * from getReactiveControlList are the expected contents.
     */
    public IntValue reactiveModeValue = IntValue.Builder.anIntValue().build();
    /**
     * The only selector not backed by controlValue; the is... helpers near the end read their
     * answer through this selector.
     */
    public SingleSelectValue reactiveControlMode =  SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_reactive_control_mode))
            .valueList(getReactiveControlList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // String.valueOf gives "0" to "6" for in-range numbers, which match both the
                    // list keys and the MODE constants.
                    return String.valueOf(reactiveModeValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // Integer.parseInt throws NumberFormatException on null or non-numeric text.
                    // There is no range check, so "9" would be stored as 9.
                    reactiveModeValue.setValue(Integer.parseInt(value));
                }
            })
            .build();
    /**
     * Every entry with a -100 to 100 % range also calls negativeInput, while the voltage and time
     * entries start at 0 and do not. All bounds are passed as strings.
     */
    public StringValue qFixedSet =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_fixed_reactive_setting_value))
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    /**
     * Same -100 to 100 % range as the capacitive limit below; nothing in this class compares the
     * two limits with each other.
     */
    public StringValue qIndCabilityMax = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_max_inductive_reactive_power))
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue qCapCabilityMax =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_max_capacitive_reactive_power))
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    /**
     * Built with the same percent range and negativeInput call as the reactive-power entries
     * above.
     */
    public StringValue cosFixedSet =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_fixed_reactive_setting_factor))
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue cosIndMin =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_CosInd_Min))
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue cosCapMin = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_CosCap_Min))
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    /**
     * Voltage entries here and in the QU group share a 0 to 400 V range, set without
     * negativeInput.
     */
    public StringValue cosPEnVolt =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_CosP_En_Volt))
            .mp(-1).min("0")
            .max("400")
            .unit("V")
            .build();
    public StringValue cosPDisVolt =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_CosP_Dis_Volt))
            .mp(-1).min("0")
            .max("400")
            .unit("V")
            .build();
    /**
     * Percent entry paired with the enable and disable voltages above it, using the same -100 to
     * 100 range.
     */
    public StringValue cosPEnPower =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_CosP_En_Power))
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    /**
     * Range is 0 to 1,200,000 ms. Like quResponseTime, it is built with mp(20), where the other
     * entries pass -1.
     */
    public StringValue cosPResponseTime =StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_CosP_ResponseTime))
            .mp(20).min("0")
            .max("1200000")
            .unit("ms")
            .build();



    /**
     * First of eight X points (X1 to X8) paired with cosPpfY1 to Y8. The label is the localized
     * text plus a suffix that is not localized.
     */
    public StringValue cosPWattX1 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X1")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue cosPWattX2 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X2")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue cosPWattX3 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X3")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue cosPWattX4 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X4")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue cosPWattX5 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X5")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    /**
     * Same settings as the other X points; only the builder calls are laid out differently.
     */
    public StringValue cosPWattX6 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X6")
            .mp(-1).min("-100")
            .max("100")
            .unit("%")
            .negativeInput()
            .build();
    public StringValue cosPWattX7 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X7")
            .mp(-1).min("-100")
            .max("100")
            .unit("%")
            .negativeInput()
            .build();
    public StringValue cosPWattX8 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_watt)+"X8")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();

    /**
     * Y point matching cosPWattX1. All eight Y points use the same -100 to 100 % range.
     */
    public StringValue cosPpfY1 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y1")
            .mp(-1).min("-100")
            .max("100")
            .unit("%")
            .negativeInput()
            .build();
    public StringValue cosPpfY2 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y2")
            .mp(-1).min("-100")
            .max("100")
            .unit("%")
            .negativeInput()
            .build();
    public StringValue cosPpfY3 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y3")
            .mp(-1).min("-100")
            .max("100")
            .unit("%")
            .negativeInput()
            .build();

    /**
     * Same settings as the other Y points, with max, unit and negativeInput chained on one line.
     */
    public StringValue cosPpfY4 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y4")
            .mp(-1).min("-100")
            .max("100").unit("%").negativeInput()
            .build();
    public StringValue cosPpfY5 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y5")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue cosPpfY6 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y6")
            .mp(-1).min("-100")
            .max("100")
            .unit("%")
            .negativeInput()
            .build();
    public StringValue cosPpfY7 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y7")
            .mp(-1).min("-100")
            .max("100")
            .unit("%")
            .negativeInput()
            .build();
    public StringValue cosPpfY8 =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_cosP_pf)+"Y8")
            .mp(-1).min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();

    /**
     * Voltage entry with the same 0 to 400 V bounds as the other voltage fields.
     */
    public StringValue quRefenceVolt =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_react_power_ref_volt))
            .mp(-1).min("0")
            .max("400")
            .unit("V")
            .build();
    /**
     * Same 0 to 1,200,000 ms range and mp(20) as cosPResponseTime; here min is set before mp.
     */
    public StringValue quResponseTime =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_ResponseTime))
            .min("0")
            .mp(20)
            .max("1200000")
            .unit("ms")
            .build();
    /**
     * Enable and disable power thresholds for the QU group, each in the -100 to 100 % range.
     */
    public StringValue quEnablePower =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Enable_Power))
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quDisablePower =  StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Disable_Power))
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    /**
     * Percent bias in the same signed range. It sits alongside the bias switch on bit 12 of
     * controlValue, but the code here does not link the two.
     */
    public StringValue quVarBias = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var_Bias))
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();


    /**
     * First of eight voltage X points (X1 to X8) paired with quVarY1 to Y8. All eight use the 0 to
     * 400 V range.
     */
    public StringValue quVoltX1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X1")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();
    public StringValue quVoltX2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X2")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();

    public StringValue quVoltX3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X3")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();


    public StringValue quVoltX4 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X4")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();

    public StringValue quVoltX5 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X5")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();
    public StringValue quVoltX6 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X6")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();
    public StringValue quVoltX7 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X7")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();

    public StringValue quVoltX8 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Volt)+"X8")
            .mp(-1)
            .min("0")
            .max("400")
            .unit("V")
            .build();

    /**
     * Reactive Y point matching quVoltX1. All eight Y points are signed percentages from -100 to
     * 100.
     */
    public StringValue quVarY1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y1")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quVarY2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y2")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quVarY3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y3")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quVarY4 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y4")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quVarY5 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y5")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quVarY6 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y6")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quVarY7 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y7")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();
    public StringValue quVarY8 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_QU_Var)+"Y8")
            .mp(-1)
            .min("-100")
            .max("100")
            .unit("%").negativeInput()
            .build();







    /**
     * Nothing in this class calls this method, so a change made through reactiveControlEnable
     * reaches safetyFunValue only when a caller runs it. It writes only bit 12 of safetyFunValue
     * and reads only bit 15 of controlValue.
     */
    public void syncData(){
        /*将无功控制使能位回写到安规功能值的第12位*/
        Utils.setIntValue(Utils.isBitOne(controlValue.getValue(),15),safetyFunValue,12);
    }



    /**
     * Runs during field initialization for two selectors. This is possible because the static key
     * constants are set before any instance field. The keys are the same constants the time-mode
     * setters compare against, so each list entry maps to a setter branch.
     */
    public List<ValueBean> getTimeVariationModeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(TIME_VARIATION_MODE_0, ActivityUtils.getTopActivity().getString(R.string.lcaol_m2_direct_jump)));
        list.add(new ValueBean(TIME_VARIATION_MODE_1, ActivityUtils.getTopActivity().getString(R.string.lcaol_m2_linear_change_over_time)));
        list.add(new ValueBean(TIME_VARIATION_MODE_2, ActivityUtils.getTopActivity().getString(R.string.lcaol_m2_exponential_change_over_time)));
        return list;
    }

    /**
     * Keys "0" and "1" line up with the clear/set branches for bit 7 in pfQCurve.
     */
    public List<ValueBean> getCurveList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_m2_pf_p)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_m2_q_p)));
        return list;
    }
    /**
     * Keys "0" and "1" line up with the clear/set branches for bit 8 in powerRequire.
     */
    public List<ValueBean> getPowerRequireList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_m2_no_opening_power_requirement)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_m2_has_opening_power_requirement)));
        return list;
    }
    /**
     * Keys "0" and "1" line up with the clear/set branches for bit 9 in voltRequire.
     */
    public List<ValueBean> getVoltRequireList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_m2_no_opening_volt_requirement)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_m2_has_opening_volt_requirement)));
        return list;
    }

    /**
     * Keys "0" and "1" line up with the clear/set branches for bit 10 in voltUnit.
     */
    public List<ValueBean> getVoltUnitList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_m2_volt_value)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_m2_volt_percent)));
        return list;
    }
    /**
     * Keys "0" to "6" are what reactiveControlMode parses into reactiveModeValue, and each carries
     * the same text as one of the MODE constants below.
     */
    public List<ValueBean> getReactiveControlList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("0", ActivityUtils.getTopActivity().getString(R.string.local_power_crp)));
        list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_power_irp)));
        list.add(new ValueBean("2", ActivityUtils.getTopActivity().getString(R.string.local_power_cpf)));
        list.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_power_ipf)));
        list.add(new ValueBean("4", ActivityUtils.getTopActivity().getString(R.string.local_curve_1_mode)));
        list.add(new ValueBean("5", ActivityUtils.getTopActivity().getString(R.string.local_curve_2_mode)));
        list.add(new ValueBean("6", ActivityUtils.getTopActivity().getString(R.string.local_power_close)));
        return list;
    }
    /**
     * Shared by getTimeVariationModeList and both time-mode setters, so a key changed here changes
     * the list and the matching in step.
     */
    public static final String TIME_VARIATION_MODE_0 = "0";
    public static final String TIME_VARIATION_MODE_1 = "1";
    public static final String TIME_VARIATION_MODE_2 = "2";
    /**
     * Values match the keys of getReactiveControlList and are compared against the text
     * reactiveControlMode reports.
     */
    public static final String MODE_CAPACITIVE_REACTIVE_POWER = "0";
    public static final String MODE_INDUCTIVE_REACTIVE_POWER = "1";
    public static final String MODE_CAPACITIVE_POWER_FACTOR = "2";
    public static final String MODE_INDUCTIVE_POWER_FACTOR = "3";
    public static final String MODE_VOLTAGE_REACTIVE_POWER_CURVE = "4";
    public static final String MODE_POWER_FACTOR_CURVE = "5";
    public static final String MODE_OFF = "6";

    /**
     * Each helper puts the constant on the left of equals, so it returns false rather than
     * throwing when the selector reports null.
     */
    public boolean isCapacitiveReactivePower() {
        return MODE_CAPACITIVE_REACTIVE_POWER.equals(reactiveControlMode.getValue());
    }

    public boolean isInductiveReactivePower() {
        return MODE_INDUCTIVE_REACTIVE_POWER.equals(reactiveControlMode.getValue());
    }

    public boolean isCapacitivePowerFactor() {
        return MODE_CAPACITIVE_POWER_FACTOR.equals(reactiveControlMode.getValue());
    }

    public boolean isInductivePowerFactor() {
        return MODE_INDUCTIVE_POWER_FACTOR.equals(reactiveControlMode.getValue());
    }

    /**
     * True only when the reported mode text is exactly "4"; a number such as 9 stored through
     * parseInt matches none of these helpers.
     */
    public boolean isVoltageReactivePowerCurve() {
        return MODE_VOLTAGE_REACTIVE_POWER_CURVE.equals(reactiveControlMode.getValue());
    }

    /**
     * True only when the reported mode text is exactly "5".
     */
    public boolean isPowerFactorCurve() {
        return MODE_POWER_FACTOR_CURVE.equals(reactiveControlMode.getValue());
    }
}
