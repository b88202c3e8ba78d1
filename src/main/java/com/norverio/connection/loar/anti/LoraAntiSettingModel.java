/*
 * Holds the editable export-limit values that the fragment turns into rows and the view model
 * fills from reads and turns into commands. The enable state lives only in enableValue as "1" or
 * "0", and antiEnable reads and writes through it. Labels are fetched from the top activity when
 * the fields initialise, so an activity must be on top when this is constructed.
 */
package com.norverio.connection.loar.anti;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.loar.data.LoraMeterHelper;
import com.norverio.connection.m2.data.ISwitch;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class LoraAntiSettingModel {
    /**
     * Mode codes are the first field of the device's "mode,limit,enable" string. Only
     * MODE_TOTAL_POWER is offered in the selection list.
     */
    public static final String MODE_PHASE_POWER = "0";
    public static final String MODE_PHASE_CURRENT = "1";
    public static final String MODE_TOTAL_POWER = "2";

    /**
     * Starts as "1", so the switch reads as enabled until data is loaded.
     */
    public StringValue enableValue = StringValue.Builder.aStringValue()
            .value("1")
            .build();
    public SwitchValue antiEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_Export_limitation))
            .iSwitch(new ISwitch() {
                @Override
                public boolean isEnable() {
                    return "1".equals(enableValue.getValue());
                }

                @Override
                public void setEnable(boolean isEnable) {
                    enableValue.setValue(isEnable ? "1" : "0");
                }
            })
            .build();
    public SingleSelectValue antiMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_export_limit_mode))
            .value(MODE_TOTAL_POWER)
            .iGsValueList(() -> {
                List<ValueBean> list = new ArrayList<>();
                list.add(new ValueBean(MODE_TOTAL_POWER,
                        ActivityUtils.getTopActivity().getString(R.string.local_total_power_mode)));
                return list;
            })
            .build();
    /**
     * Power limit in W, 0 to 110 by default. The view model replaces max with the meter sub-type
     * value or with the server's maximum.
     */
    public StringValue powerLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_sale_power_limit))
            .mp(0)
            .value("0")
            .unit("W")
            .min("0")
            .max("110")
            .build();
    /**
     * Current limit in A with mp -2 and no label. It is read and written only when isCurrentMode
     * is true.
     */
    public StringValue currentLimit = StringValue.Builder.aStringValue()
            .mp(-2)
            .value("0")
            .unit("A")
            .min("0")
            .max("500")
            .build();

    public boolean isPowerMode() {
        return MODE_TOTAL_POWER.equals(antiMode.getValue());
    }

    /**
     * Always false, so every current-limit branch in the fragment and view model is skipped.
     */
    public boolean isCurrentMode() {
        return false;
    }

    /**
     * Parses the meter index and meter A info replies. The view model uses its keys to chain reads
     * and to match replies.
     */
    public LoraMeterHelper loraMeterHelper = new LoraMeterHelper();
}
