/*
 * Holds the state and the UI field definitions for reactive power control. Four selectors (fixed
 * power factor, fixed reactive power, the Q(U) switch and the cos φ(P) switch) all read and write
 * one shared integer, mode, so choosing one replaces the others. A separate register value carries
 * the overall enable flag in bit 12. The remaining StringValue fields describe editable parameters
 * with fixed or mode-dependent limits. Field initializers call ActivityUtils.getTopActivity() for
 * labels, so an instance must be created while an activity is in the foreground.
 */
package com.norverio.connection.ble.fragment.store.param_settings.reactive_power;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class NewReactivePowerModel {
    /**
     * Single mode code shared by every selector in this class. The values are 0 and 1 for fixed
     * reactive power, 2 and 3 for fixed power factor, 4 for the Q(U) curve, 5 for the cos φ(P)
     * curve and 6 for off. Every isXxxEnable check compares String.valueOf of this value with
     * those string constants.
     */
    public IntValue mode = IntValue.Builder.anIntValue().build();
    /**
     * Raw register value. Only bit 12 is read or changed here, through reactivePowerEnable.
     */
    public IntValue reactivePowerEnableValue = IntValue.Builder.anIntValue().build();

    public static final String MODE_CAPACITIVE_POWER_FACTOR = "2";
    public static final String MODE_INDUCTIVE_POWER_FACTOR = "3";
    /**
     * True only for mode 3. cosPowerFactorSetting uses this to choose its lower limit.
     */
    public boolean isInductivePowerFactor() {
        return MODE_INDUCTIVE_POWER_FACTOR.equals(String.valueOf(mode.getValue()));
    }

    public static final String MODE_CAPACITIVE_REACTIVE_POWER = "0";
    public static final String MODE_INDUCTIVE_REACTIVE_POWER = "1";
    /**
     * True only for mode 0. fixSettingReactivePower uses this to choose its upper limit.
     */
    public boolean isCapacitiveReactivePower() {
        return MODE_CAPACITIVE_REACTIVE_POWER.equals(String.valueOf(mode.getValue()));
    }

    /**
     * These four values hold no fixed number here. Their current values are read as the dynamic
     * minimum of cosPowerFactorSetting or the maximum of fixSettingReactivePower, depending on the
     * mode.
     */
    public StringValue minPerceptualFactor = StringValue.Builder.aStringValue()
            .mp(-3.0f)
            .negativeInput()
            .build();

    public StringValue minCapacitiveFactor = StringValue.Builder.aStringValue()
            .mp(-3.0f)
            .negativeInput()
            .build();


    public StringValue maxInductiveReactivePower = StringValue.Builder.aStringValue()
            .mp(-1.0f)
            .negativeInput()
            .build();

    public StringValue maxCapacitiveReactivePower = StringValue.Builder.aStringValue()
            .mp(-1.0f)
            .negativeInput()
            .build();

    // Reactive power control is stored in bit 12 of the enable register
    public SwitchValue reactivePowerEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_power_control))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Reads bit 12 of the current register value each time, so the switch always
                    // follows the latest value loaded into reactivePowerEnableValue.
                    return Utils.isBitOne(reactivePowerEnableValue.getValue(), 12);
                }

                @Override
                public void setEnable(boolean enable) {
                    // Each toggle starts from the current register value and changes bit 12
                    // through Utils, rather than building a fresh value.
                    if (enable) {
                        reactivePowerEnableValue.setValue(Utils.setBitOne(reactivePowerEnableValue.getValue(), 12));
                    } else {
                        reactivePowerEnableValue.setValue(Utils.setBitZero(reactivePowerEnableValue.getValue(), 12));
                    }
                }
            })
            .build();

    /**
     * Shared Off code for every selector. Writing it to mode leaves no curve or fixed mode active,
     * so each isXxxEnable check returns false.
     */
    public static final String MODE_OFF = "6";

    /**
     * Drop-down over the shared mode with the options 2, 3 and Off (6). valueList calls an
     * instance method during field initialization. This works because getCosModeList uses only its
     * Context argument and static constants.
     */
    public SingleSelectValue cosFix = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_capacitive_inductive_fixed_power_factor))
            .valueList(getCosModeList(ActivityUtils.getTopActivity()))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Any mode outside 2 and 3 is shown as Off. For example, with mode 4 (Q(U))
                    // this selector displays Off while the Q(U) switch shows on.
                    if (isCosModeEnable()) {
                        return String.valueOf(mode.getValue());
                    } else {
                        return MODE_OFF;
                    }
                }

                @Override
                public void setValue(String value) {
                    // Writes the chosen code straight into mode. Selecting Off stores 6, which
                    // also turns off Q(U) and cos φ(P). Integer.parseInt throws on text that is
                    // not a number, but the codes offered come from getCosModeList and are all
                    // numeric.
                    mode.setValue(Integer.parseInt(value));
                }
            })
            .build();

    /**
     * The codes in each ValueBean are the same strings the isXxxEnable checks compare against, so
     * a selection round-trips through mode unchanged.
     */
    public List<ValueBean> getCosModeList(Context context) {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(MODE_CAPACITIVE_POWER_FACTOR, context.getString(R.string.local_cos_fix_cap)));
        list.add(new ValueBean(MODE_INDUCTIVE_POWER_FACTOR, context.getString(R.string.local_cos_fix_ind)));
        list.add(new ValueBean(MODE_OFF, context.getString(R.string.local_off)));
        return list;
    }

    /**
     * Same layout as getCosModeList, but with the fixed reactive power codes 0 and 1 plus Off.
     */
    public List<ValueBean> getFixModeList(Context context) {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(MODE_CAPACITIVE_REACTIVE_POWER, context.getString(R.string.local_fix_q_cap)));
        list.add(new ValueBean(MODE_INDUCTIVE_REACTIVE_POWER, context.getString(R.string.local_fix_q_ind)));
        list.add(new ValueBean(MODE_OFF, context.getString(R.string.local_off)));
        return list;
    }

    /**
     * True for mode 2 or 3. The fragment shows the three fixed power factor edit items only in
     * this case.
     */
    public boolean isCosModeEnable() {
        return MODE_CAPACITIVE_POWER_FACTOR.equals(String.valueOf(mode.getValue())) ||
                MODE_INDUCTIVE_POWER_FACTOR.equals(String.valueOf(mode.getValue()));
    }

    public boolean isFixModeEnable() {
        return MODE_CAPACITIVE_REACTIVE_POWER.equals(String.valueOf(mode.getValue())) ||
                MODE_INDUCTIVE_REACTIVE_POWER.equals(String.valueOf(mode.getValue()));
    }

    /**
     * The mode constants compared in these two checks are declared further down. As static
     * compile-time constants they are already set when these methods run.
     */
    public boolean isVoltReactiveRespEnable() {
        return MODE_VOLTAGE_REACTIVE_POWER_CURVE.equals(String.valueOf(mode.getValue()));
    }

    public boolean isPowerFactorEnable() {
        return MODE_POWER_FACTOR_CURVE.equals(String.valueOf(mode.getValue()));
    }

    /**
     * The upper limit is always 1. The lower limit changes with the mode: mode 3 uses
     * minPerceptualFactor, and any other mode uses minCapacitiveFactor.
     */
    public StringValue cosPowerFactorSetting = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_setting))
            .mp(-3.0f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    // The limit is worked out on every call, so it follows a mode change without
                    // rebuilding this field.
                    return isInductivePowerFactor() ?
                            minPerceptualFactor.getValue() :
                            minCapacitiveFactor.getValue();
                }

                @Override
                public String getMax() {
                    return "1";
                }
            })
            .unit("")
            .negativeInput()
            .hexToNa(true)
            .build();

    /**
     * The delay and time-constant fields in this class share the same limits of 0 to 60 seconds.
     */
    public StringValue cosDelayTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_fixed_factor_execution_dealy_time))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();
    public StringValue cosTauValue = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_fixed_factor_resp_time_constant))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();

    /**
     * Works over the same shared mode as cosFix. It shows its stored value only for modes 0 and 1,
     * and Off (6) otherwise.
     */
    public SingleSelectValue fixQ = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_capacitive_inductive_fixed_reactive_power))
            .valueList(getFixModeList(ActivityUtils.getTopActivity()))
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    if (isFixModeEnable()) {
                        return String.valueOf(mode.getValue());
                    } else {
                        return MODE_OFF;
                    }
                }

                @Override
                public void setValue(String value) {
                    // Like cosFix, this overwrites the shared mode. Choosing a fixed reactive
                    // power code therefore turns off the fixed power factor, Q(U) and cos φ(P) at
                    // once.
                    mode.setValue(Integer.parseInt(value));

                }
            })
            .build();

    public StringValue fixSettingReactivePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_power_per_setting))
            .mp(-1.0f)
            .iGsMinMax(new IGsMinMax() {
                @Override
                public String getMin() {
                    return "0";
                }

                @Override
                public String getMax() {
                    // The lower limit is fixed at 0. The upper limit is maxCapacitiveReactivePower
                    // for mode 0 and maxInductiveReactivePower for every other mode, including
                    // mode 1.
                    return isCapacitiveReactivePower() ?
                            maxCapacitiveReactivePower.getValue() :
                            maxInductiveReactivePower.getValue();
                }
            })
            .unit("%Sn")
            .hexToNa(true)
            .build();
    public StringValue fixDelayTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_fixed_reactive_power_time))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();
    public StringValue fixTauValue = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_fixed_reactive_power_resp_time_constant))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();

    public static final String MODE_VOLTAGE_REACTIVE_POWER_CURVE = "4";
    /**
     * Switch view of the shared mode. It reads on only for mode 4.
     */
    public SwitchValue qU = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_reactive_resp))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return isVoltReactiveRespEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    // Turning on sets mode to 4. Turning off always sets mode to 6 (Off), whatever
                    // mode was active before.
                    mode.setValue(Integer.parseInt(enable ?
                            MODE_VOLTAGE_REACTIVE_POWER_CURVE :
                            MODE_OFF));
                }
            })
            .build();

    /**
     * The four voltage nodes of the Q(U) curve share the limits of 0 to 300 V.
     */
    public StringValue voltNode1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_change_node) + "1")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    public StringValue voltNode2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_change_node) + "2")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    public StringValue voltNode3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_change_node) + "3")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();
    public StringValue voltNode4 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_change_node) + "4")
            .mp(-1.0f)
            .min("0")
            .max("300")
            .unit("V")
            .hexToNa(true)
            .build();

    /**
     * Reactive power nodes 1 to 3 accept only 0 to 100 and do not allow negative input.
     */
    public StringValue qUReactivePowerNode1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_resp_node) + "1")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%PEMax")
            .hexToNa(true)
            .build();

    public StringValue qUReactivePowerNode2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_resp_node) + "2")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%PEMax")
            .hexToNa(true)
            .build();

    public StringValue qUReactivePowerNode3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_resp_node) + "3")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%PEMax")
            .hexToNa(true)
            .build();

    /**
     * Only the fourth reactive power node allows negative input, with a range of -100 to 100.
     */
    public StringValue qUReactivePowerNode4 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_resp_node) + "4")
            .mp(-1.0f)
            .min("-100")
            .max("100")
            .unit("%PEMax")
            .negativeInput()
            .hexToNa(true)
            .build();

    public StringValue quDelayTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_reactive_exe_delay_time))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();
    public StringValue quTauValue = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_volt_reactive_resp_time_constant))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();

    public static final String MODE_POWER_FACTOR_CURVE = "5";
    /**
     * Switch view of the shared mode for the power factor curve. It reads on only for mode 5. The
     * fragment checks cosP.isEnable, which gives the same result as isPowerFactorEnable.
     */
    public SwitchValue cosP = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return isPowerFactorEnable();
                }

                @Override
                public void setEnable(boolean enable) {
                    // Turning off writes 6 (Off) to the shared mode. This clears whichever mode
                    // was active, not only this curve.
                    mode.setValue(Integer.parseInt(enable ?
                            MODE_POWER_FACTOR_CURVE :
                            MODE_OFF));
                }
            })
            .build();

    /**
     * Power factor nodes 1 and 2 are limited to 0 to 1 with no negative input.
     */
    public StringValue pfNode1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_node) + "1")
            .mp(-3.0f)
            .min("0")
            .max("1")
            .unit("")
            .hexToNa(true)
            .build();
    public StringValue pfNode2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_node) + "2")
            .mp(-3.0f)
            .min("0")
            .max("1")
            .unit("")
            .hexToNa(true)
            .build();
    /**
     * Node 3 alone allows negative input, with a range of -1 to 1.
     */
    public StringValue pfNode3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_node) + "3")
            .mp(-3.0f)
            .min("-1")
            .max("1")
            .negativeInput()
            .unit("")
            .hexToNa(true)
            .build();

    /**
     * The three power nodes of the cos φ(P) curve share the limits of 0 to 100 %Sn.
     */
    public StringValue powerNode1 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_change_node) + "1")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%Sn")
            .hexToNa(true)
            .build();
    public StringValue powerNode2 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_change_node) + "2")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%Sn")
            .hexToNa(true)
            .build();
    public StringValue powerNode3 = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_change_node) + "3")
            .mp(-1.0f)
            .min("0")
            .max("100")
            .unit("%Sn")
            .hexToNa(true)
            .build();

    /**
     * Last of the seven edit items the fragment adds when the cos φ(P) switch is on.
     */
    public StringValue powerFactorRespTimeConstant = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor_response_time_constant))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();
}
