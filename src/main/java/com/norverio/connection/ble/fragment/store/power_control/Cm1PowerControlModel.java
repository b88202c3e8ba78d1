/*
 * Holds the editable CM1 power-regulation values, each built with its scale, range and unit, plus
 * the reactive-mode list and two predicates that classify the chosen mode. The fragment turns
 * these fields into list items, and the view model fills them from replies and reads their send
 * values when writing. Every display name comes from the top activity's resources, so an activity
 * must be on top when the model is constructed.
 */
package com.norverio.connection.ble.fragment.store.power_control;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

/**
 * CM1 power regulation: active power limit (0x500A enable, 0x500B limit in 0.1 %, 0x500C rise
 * gradient in 0.1 %/s) and the reactive power mode (0x502D) with its power factor (0x502E,
 * 0.001) and reactive power (0x502F, 0.1 %).
 */
public class Cm1PowerControlModel {
    /**
     * These are mode codes as held in reactiveMode's value. The predicates compare against these
     * strings, so a code outside "0" to "4" counts as neither mode.
     */
    public static final String MODE_OFF = "0";
    public static final String MODE_CAPACITIVE_POWER_FACTOR = "1";
    public static final String MODE_INDUCTIVE_POWER_FACTOR = "2";
    public static final String MODE_CAPACITIVE_REACTIVE_POWER = "3";
    public static final String MODE_INDUCTIVE_REACTIVE_POWER = "4";

    /**
     * Raw enable register: the view model parses into it and sends it, while the switch below only
     * views and sets it.
     */
    public IntValue activeLimitEnableValue = IntValue.Builder.anIntValue().build();
    public SwitchValue activeLimitEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_regulation))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // The switch shows on only when the raw value is exactly 1, so any other read
                    // value, such as 2, shows as off. Toggling writes back 1 or 0.
                    return activeLimitEnableValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    activeLimitEnableValue.setValue(enable ? 1 : 0);
                }
            }).build();
    /**
     * The mp values follow the register scales in the class comment: -1 for the 0.1 % steps here
     * and below, and -3 for the 0.001 power factor.
     */
    public StringValue activeLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_active_power_limit))
            .mp(-1).min("0").max("110").unit("%").build();
    public StringValue activeGradient = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_gradient))
            .mp(-1).min("0").max("100").unit("%/s").build();

    public SingleSelectValue reactiveMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_power_control))
            .valueList(getModeList())
            .build();
    public StringValue powerFactor = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_power_factor))
            .mp(-3).min("0.8").max("1").build();
    public StringValue reactivePower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_reactive_power_per_setting))
            .mp(-1).min("0").max("60").unit("%").build();

    public boolean isPowerFactorMode() {
        // Calling equals on the constant means a null mode value yields false instead of throwing.
        return MODE_CAPACITIVE_POWER_FACTOR.equals(reactiveMode.getValue()) || MODE_INDUCTIVE_POWER_FACTOR.equals(reactiveMode.getValue());
    }

    public boolean isReactivePowerMode() {
        return MODE_CAPACITIVE_REACTIVE_POWER.equals(reactiveMode.getValue()) || MODE_INDUCTIVE_REACTIVE_POWER.equals(reactiveMode.getValue());
    }

    /**
     * Called from the reactiveMode initializer, so each new model builds its own list. Each entry
     * pairs a mode code with its label, off first.
     */
    private static List<ValueBean> getModeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(MODE_OFF, ActivityUtils.getTopActivity().getString(R.string.local_off)));
        list.add(new ValueBean(MODE_CAPACITIVE_POWER_FACTOR, ActivityUtils.getTopActivity().getString(R.string.local_capacitive_power_factor)));
        list.add(new ValueBean(MODE_INDUCTIVE_POWER_FACTOR, ActivityUtils.getTopActivity().getString(R.string.local_inductive_power_factor)));
        list.add(new ValueBean(MODE_CAPACITIVE_REACTIVE_POWER, ActivityUtils.getTopActivity().getString(R.string.local_capacitive_reactive_power)));
        list.add(new ValueBean(MODE_INDUCTIVE_REACTIVE_POWER, ActivityUtils.getTopActivity().getString(R.string.local_inductive_reactive_power)));
        return list;
    }
}
