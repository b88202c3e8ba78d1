/*
 * Holds the under-frequency response values: power gradient, activation frequency and delay time.
 * On C6, each of these differs from other devices: the gradient scaling, the gradient's text
 * conversion, the frequency range, and whether the delay is editable. All three pass the European
 * flag to hexToNa.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.activity.BleDataManager;
import com.norverio.connection.m2.data.IGsValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.utils.DeviceTypeUtil;

import java.util.Locale;

public class BleUnderFreqPowerRespModel {

    public boolean isC6 = DeviceTypeUtil.isC6();

    public boolean isEuropeParamSetting = DeviceTypeUtil.isEuropeParamSetting(BleDataManager.getInstance().getBleDeviceInfo().getDeviceTypeCode(), BleDataManager.getInstance().getBleDeviceInfo().getSafeType());

    /**
     * The callbacks below reach this field itself, so they only work after the field has been
     * assigned.
     */
    public StringValue powerGradient = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_power_gradient))
            .mp(isC6 ? -3 : -1)
            .pointNum(1)
            .min("2").max("12")
            .unit("%")
            .iGsValue(new IGsValue() {
                @Override
                public String getValue() {
                    // On C6 the stored inside value is 2 divided by the shown gradient. For
                    // example, an inside value of 0.5 is shown as 2/0.5 = "4.0". An inside value
                    // of "0" returns empty so the division is never done, and an unparseable value
                    // also returns empty.
                    if (isC6) {
                        try {
                            if ("0".equals(powerGradient.getInsideValue())) {
                                return "";
                            }
                            return String.format(Locale.US, "%.1f", 2f / Float.parseFloat(powerGradient.getInsideValue()));
                        } catch (Exception e) {
                            return "";
                        }
                    } else {
                        return powerGradient.getInsideValue();
                    }
                }

                @Override
                public void setValue(String value) {
                    // This is the inverse of getValue. Entering 4 stores 2/4 = "0.5". Parse
                    // failures are swallowed, and the inside value is left unchanged.
                    if (isC6) {
                        try {
                            powerGradient.setInsideValue(String.valueOf(2f / Float.parseFloat(value)));
                        } catch (Exception e) {
                        }
                    } else {
                        powerGradient.setInsideValue(value);
                    }
                }
            })
            .hexToNa(isEuropeParamSetting)
            .build();

    public StringValue activeFreq = createActiveFreq();

    private StringValue createActiveFreq() {
        // C6 narrows the activation frequency to 49.5 to 49.8 Hz. Other devices allow 45 to 50 Hz.
        if (isC6) {
            return StringValue.Builder.aStringValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_active_freq))
                    .mp(-2)
                    .min("49.5").max("49.8")
                    .unit("Hz")
                    .hexToNa(isEuropeParamSetting)
                    .build();
        } else {
            return StringValue.Builder.aStringValue()
                    .name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_active_freq))
                    .mp(-2)
                    .min("45").max("50")
                    .unit("Hz")
                    .hexToNa(isEuropeParamSetting)
                    .build();
        }
    }


    /**
     * Read-only on C6. The view model checks canEdit and then skips writing this value.
     */
    public StringValue delayTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_delay_time))
            .canEdit(!isC6)
            .mp((float) 0.02)
            .min("0").max("60")
            .unit("s")
            .hexToNa(isEuropeParamSetting)
            .build();

}
