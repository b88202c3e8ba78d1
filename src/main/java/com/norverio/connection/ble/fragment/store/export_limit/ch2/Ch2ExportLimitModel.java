/*
 * Holds the export-limit settings as raw integer and string fields, wrapped in switch, selection
 * and number-input objects whose callbacks the UI rows use. Several wrappers store no state of
 * their own and map onto a raw field. selfUseUnbalanceEnable maps to selfUseUnbalanceValue as 1 or
 * 0, and selfUseAntiMode to selfUseAntiModeValue as decimal text. The time-of-use switch maps to
 * bit 15 of selfUseAntiTimeShavingControlValue. Most labels come from the top activity while the
 * fields are initialised, so building this model needs a current activity.
 */
package com.norverio.connection.ble.fragment.store.export_limit.ch2;

import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.IGsMinMax;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.IntValue;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;
import com.norverio.connection.m2.data.union.TimeShavingExportLimitValue;
import com.norverio.connection.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class Ch2ExportLimitModel {
    public IntValue selfUseAntiModeValue = IntValue.Builder.anIntValue().build();
    public IntValue selfUseUnbalanceValue = IntValue.Builder.anIntValue().build();
    /**
     * Not backed by a raw field here; its state is set through setSelfUseAntiEnable. Its label is
     * looked up from the top activity on each getValue call, and setValue ignores its input.
     */
    public SwitchValue selfUseAntiEnable = SwitchValue.Builder.aSwitchValue()
            .name(new IGsValue() {
                @Override
                public String getValue() {
                    return ActivityUtils.getTopActivity().getString(R.string.local_export_limit_all_day_enable);
                }

                @Override
                public void setValue(String value) {

                }
            })
            .build();
    public SwitchValue selfUseUnbalanceEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_grid_connected_three_phase_unbalanced_output))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only exactly 1 counts as on, so 0 or any other value such as 2 reads as off.
                    return selfUseUnbalanceValue.getValue()==1;
                }

                @Override
                public void setEnable(boolean enable) {
                    selfUseUnbalanceValue.setValue(enable ? 1 : 0);
                }
            })
            .build();

    public SingleSelectValue selfUseAntiMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_mode))
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean("1", ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
                // Phase mode is only offered while unbalanced output is off
                if (!selfUseUnbalanceEnable.isEnable()){
                    list.add(new ValueBean("3", ActivityUtils.getTopActivity().getString(R.string.local_phase_mode)));
                }
                return list;
            })
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    return String.valueOf(selfUseAntiModeValue.getValue());
                }

                @Override
                public void setValue(String value) {
                    // parseInt throws NumberFormatException on non-numeric text, so only numeric
                    // codes such as the option keys can be stored.
                    selfUseAntiModeValue.setValue(Integer.parseInt(value));
                }
            })
            .build();
    /**
     * The input allows no decimal places and accepts negatives, with a lower bound of -1000 W. The
     * upper bound and rate use powerMax when it is non-empty, and the BLE device sub-type string
     * otherwise.
     */
    public StringValue selfUseAntiPowerLimit = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_power)).mp(-1).pointNum(0).negativeInput().iGsMinMax(new IGsMinMax() {
        @Override
        public String getMin() {
            return "-1000";
        }

        @Override
        public String getMax() {
            if (!TextUtils.isEmpty(powerMax)){
                return powerMax;
            }
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }

        @Override
        public String getRate() {
            if (!TextUtils.isEmpty(powerMax)){
                return powerMax;
            }
            return BleDataManager.getInstance().getBleDeviceInfo().getSubType();
        }
    }).unit("W").build();
    public IntValue selfUseAntiTimeShavingControlValue = IntValue.Builder.anIntValue().build();
    // Bit 15 of the control word toggles the time-of-use export limit
    public SwitchValue selfUseAntiTimeShavingEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_time_of_use_export_limit))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    // Only bit 15 of the control word decides the state.
                    return Utils.isBitOne(selfUseAntiTimeShavingControlValue.getValue(), 15);
                }

                @Override
                public void setEnable(boolean enable) {
                    // Both branches start from the current word, so any other flags held in the
                    // same word go into the helper call rather than being replaced by a fresh
                    // value.
                    if (enable) {
                        selfUseAntiTimeShavingControlValue.setValue(Utils.setBitOne(selfUseAntiTimeShavingControlValue.getValue(), 15));
                    } else {
                        selfUseAntiTimeShavingControlValue.setValue(Utils.setBitZero(selfUseAntiTimeShavingControlValue.getValue(), 15));
                    }
                }
            })
            .build();
    public TimeShavingExportLimitValue timeShavingExportLimitValue = new TimeShavingExportLimitValue();
    /**
     * Upper bound for the power limit, in watts, as text; when null or empty the limit falls back
     * to the device sub-type.
     */
    public String powerMax;
    /**
     * Controls whether the fragment adds the time-of-use rows; it is false unless something sets
     * it.
     */
    public boolean isSupportTimeOfUseExportLimit;

    public void setSelfUseAntiEnable(String selfUseAntiEnable) {
        // Only the exact string "0" turns the switch off; anything else turns it on, including
        // null, the empty string or "1".
        this.selfUseAntiEnable.setEnable(!"0".equals(selfUseAntiEnable));
    }

    public boolean isSelfUseAntiPowerMode() {
        // Accepts the two codes the mode list offers, 1 for total power and 3 for phase. Any other
        // code gives false; for example a mode value of 2 yields false.
        return "1".equals(selfUseAntiMode.getValue()) || "3".equals(selfUseAntiMode.getValue());
    }
}
