/*
 * Holds the three over-frequency values as StringValue fields whose names are read from the
 * current top activity's string resources, so the model has to be built while an activity is on
 * top. The gradient field converts between the value the device stores and the value the page
 * shows through its IGsValue. The other two fields use the builder settings alone. The accessors
 * read the powerGradient field itself, so they only work once construction has assigned it.
 */
package com.norverio.connection.ble.fragment.grid.param_setting.over_freq;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.StringValue;

import java.util.Locale;

/**
 * C6 over-frequency response. The device holds the droop as its inverse (0.001 steps); the page
 * shows and takes the gradient 2 / value in %, as the C6 under-frequency page does.
 */
public class OverFreqPowerRespModel {

    public StringValue powerGradient = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_power_gradient))
            .mp(-3).pointNum(1).min("2").max("12").unit("%")
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    try {
                        // A stored 0 would give 2 / 0 = Infinity, so an empty string is shown
                        // instead.
                        if ("0".equals(powerGradient.getInsideValue())) {
                            return "";
                        }
                        // Example: a stored 0.5 shows as 2 / 0.5 = "4.0". A stored value that does
                        // not parse falls into the catch and shows as empty.
                        return String.format(Locale.US, "%.1f", 2f / Float.parseFloat(powerGradient.getInsideValue()));
                    } catch (Exception e) {
                        return "";
                    }
                }

                @Override
                public void setValue(String value) {
                    try {
                        // Example: an entered 4 stores 2 / 4 = "0.5". Text that does not parse as
                        // a float leaves the stored value unchanged.
                        powerGradient.setInsideValue(String.valueOf(2f / Float.parseFloat(value)));
                    } catch (Exception ignored) {
                    }
                }
            })
            .build();

    public StringValue activeFreq = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_active_freq))
            .mp(-2).min("50.2").max("50.5").unit("Hz").build();

    public StringValue delayTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_delay_time))
            .mp(0.02f).min("0").max("60").unit("s").build();
}
