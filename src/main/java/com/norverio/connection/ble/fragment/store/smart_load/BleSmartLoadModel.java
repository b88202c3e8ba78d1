/*
 * Keeps the smart-load registers as raw values and wraps them in switches, a selector and editable
 * fields for the fragment. The function switch reads and writes one bit of funValue. The output
 * switch maps outputValue to 1 or 0. Each time window's switch maps its own entry of
 * timeEnableValues. The view model fills the raw values from replies and reads them back for
 * writes.
 */
package com.norverio.connection.ble.fragment.store.smart_load;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.TimeSelectValue;
import com.norverio.connection.m2.data.union.MultiSelectTimeValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Smart load (heater) output: the function bit in the extended feature word (0x366F bit 4), the
 * output switch (0x369C) and control mode (0x369D), three time windows (0x36A0-0x36A8: start,
 * end, enable) and the on/off thresholds (0x36AF on power, 0x36B0 off power, 0x36B1 on SOC).
 */
public class BleSmartLoadModel {
    /**
     * Bit index of the smart-load function in the feature word held by funValue.
     */
    public static final int FUN_BIT = 4;
    /**
     * Codes compared with controlMode.getValue(). Their order in getModeList also sets the order
     * in which the options are shown.
     */
    public static final String MODE_TIME = "0";
    public static final String MODE_POWER = "1";
    public static final String MODE_SOC = "2";

    /**
     * Whole feature word as read. Keeping all of it lets the function switch change one bit while
     * the other bits are written back as they were read.
     */
    public IntValue funValue = IntValue.Builder.anIntValue().build();
    public SwitchValue funEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_smart_load))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // For example, with funValue 0x21 (bits 0 and 5) this reads false. Enabling
                    // sets bit 4 and gives 0x31.
                    return Utils.isBitOne(funValue.getValue(), FUN_BIT);
                }

                @Override
                public void setEnable(boolean enable) {
                    funValue.setValue(enable ? Utils.setBitOne(funValue.getValue(), FUN_BIT) : Utils.setBitZero(funValue.getValue(), FUN_BIT));
                }
            }).build();

    public IntValue outputValue = IntValue.Builder.anIntValue().build();
    public SwitchValue outputEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only exactly 1 counts as on; 0 or any other value reads as off. setEnable
                    // writes only 1 or 0.
                    return outputValue.getValue() == 1;
                }

                @Override
                public void setEnable(boolean enable) {
                    outputValue.setValue(enable ? 1 : 0);
                }
            }).build();

    public SingleSelectValue controlMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_smart_load_switch_control_method))
            .valueList(getModeList())
            .build();

    /**
     * Three windows, with index i of timeValues paired with index i of timeEnableValues. The
     * constructor fills both arrays.
     */
    public final MultiSelectTimeValue[] timeValues = new MultiSelectTimeValue[3];
    public final IntValue[] timeEnableValues = new IntValue[3];

    /**
     * The power bounds span a full 16-bit register value, 0 to 65535 W.
     */
    public StringValue onPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_smart_load_on_power))
            .mp(0).min("0").max("65535").unit("W").build();
    public StringValue offPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_smart_load_off_power))
            .mp(0).min("0").max("65535").unit("W").build();
    public StringValue onSoc = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_smart_load_on_soc))
            .mp(0).min("0").max("100").unit("%").build();

    public BleSmartLoadModel() {
        // Each pass makes a fresh IntValue that only that window's switch captures, so the three
        // enable flags stay separate. Each label gets its window number, 1 to 3.
        for (int i = 0; i < timeValues.length; i++) {
            IntValue enable = IntValue.Builder.anIntValue().build();
            timeEnableValues[i] = enable;
            timeValues[i] = MultiSelectTimeValue.Builder.aMultiSelectTimeValue()
                    .select(SwitchValue.Builder.aSwitchValue()
                            .name(ActivityUtils.getTopActivity().getString(R.string.local_work_time, i + 1))
                            .iSwitch(new ISwitch() {
                                @Override
                                public boolean isEnable() {
                                    return enable.getValue() == 1;
                                }

                                @Override
                                public void setEnable(boolean isEnable) {
                                    enable.setValue(isEnable ? 1 : 0);
                                }
                            }).build())
                    .startTime(TimeSelectValue.Builder.aTimeSelectValue().build())
                    .endTime(TimeSelectValue.Builder.aTimeSelectValue().build())
                    .build();
        }
    }

    /**
     * If the mode value is none of the three codes, or not set yet, all three checks are false.
     * The fragment and the write then treat it as a threshold mode.
     */
    public boolean isTimeMode() {
        return MODE_TIME.equals(controlMode.getValue());
    }

    public boolean isPowerMode() {
        return MODE_POWER.equals(controlMode.getValue());
    }

    public boolean isSocMode() {
        return MODE_SOC.equals(controlMode.getValue());
    }

    private static List<ValueBean> getModeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(MODE_TIME, ActivityUtils.getTopActivity().getString(R.string.local_time_control)));
        list.add(new ValueBean(MODE_POWER, ActivityUtils.getTopActivity().getString(R.string.local_power_control)));
        list.add(new ValueBean(MODE_SOC, ActivityUtils.getTopActivity().getString(R.string.local_soc_control)));
        return list;
    }
}
