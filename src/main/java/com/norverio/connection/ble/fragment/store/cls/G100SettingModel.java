/*
 * Models the load-limit settings: a mode choice, an output power limit and an input power limit,
 * each limit with its own enable switch. The mode and both enable switches keep no state of their
 * own and read and write bits of the single integer controlValue: bits 0 and 1 hold the mode, bit
 * 2 enables the input limit and bit 3 enables the output limit. The two power limits are separate
 * text values in watts. The switch and selector callbacks go through setMode,
 * setMaxOutputPowerEnable and setMaxInputPowerEnable, so code that sets these methods directly and
 * code that uses the UI items change the same bits.
 */
package com.norverio.connection.ble.fragment.store.cls;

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

public class G100SettingModel {
    /**
     * Shared control word: bit 0 and bit 1 encode the mode, bit 2 is the input limit enable, bit 3
     * is the output limit enable.
     */
    public IntValue controlValue = IntValue.Builder.anIntValue().build();
    //选择模式
    public SingleSelectValue selectMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_choose_mode))
            .valueList(getModeList())
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // Builds the mode code as bit1*2 + bit0. Bits 0=1, 1=0 give "1" (total power),
                    // bits 0=0, 1=1 give "2" (phase power), and the other two patterns give "0" or
                    // "3", which match no entry in getModeList.
                    return String.valueOf(Utils.getBit(controlValue.getValue(), 1) * 2 + Utils.getBit(controlValue.getValue(), 0));
                }

                @Override
                public void setValue(String value) {
                    setMode(value);
                }
            })
            .build();


    /**
     * Enabled state is bit 3 of controlValue.
     */
    public SwitchValue outputPowerEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_output_power_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(controlValue.getValue(), 3);
                }

                @Override
                public void setEnable(boolean enable) {
                    setMaxOutputPowerEnable(enable);
                }
            })
            .build();

    //总输出功率
    public StringValue maxOutputPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_max_output_power))
            .mp(0)
            .longInput()
            .unit("W")
            .build();

    /**
     * Enabled state is bit 2 of controlValue.
     */
    public SwitchValue inputPowerEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_input_power_enable))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return Utils.isBitOne(controlValue.getValue(), 2);
                }

                @Override
                public void setEnable(boolean enable) {
                    setMaxInputPowerEnable(enable);
                }
            })
            .build();

    //总输入功率
    public StringValue maxInputPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_max_input_power))
            .mp(0)
            .longInput()
            .unit("W")
            .build();

    public static final String TOTAL_POWER_MODE = "1";
    public static final String PHASE_POWER_MODE = "2";

    /**
     * Rewrites only bits 0 and 1 and leaves the enable bits alone. A mode other than "1" or "2"
     * changes nothing. For example, controlValue 0x000A in total mode becomes 0x0009.
     */
    public void setMode(String mode) {
        if (TOTAL_POWER_MODE.equals(mode)) {
            //总功率模式，0001
            controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 0));
            controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 1));
        } else if (PHASE_POWER_MODE.equals(mode)) {
            //相功率模式，0010
            controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 0));
            controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 1));
        }
    }

    /**
     * Sets or clears bit 3 only; the maxOutputPower value itself is not touched.
     */
    public void setMaxOutputPowerEnable(boolean enable) {
        if (enable) {
            controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 3));
        } else {
            controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 3));
        }
    }

    /**
     * Sets or clears bit 2 only; the maxInputPower value itself is not touched.
     */
    public void setMaxInputPowerEnable(boolean enable) {
        if (enable) {
            controlValue.setValue(Utils.setBitOne(controlValue.getValue(), 2));
        } else {
            controlValue.setValue(Utils.setBitZero(controlValue.getValue(), 2));
        }
    }

    /**
     * Returns the two selectable modes, keyed by the same codes that the selector's getValue
     * produces and setMode accepts. It is called during field initialisation and reads the top
     * activity for the labels.
     */
    public List<ValueBean> getModeList() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean(TOTAL_POWER_MODE, ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
        list.add(new ValueBean(PHASE_POWER_MODE, ActivityUtils.getTopActivity().getString(R.string.local_phase_mode)));
        return list;
    }


}
