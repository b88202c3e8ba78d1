/*
 * Holds the three under-frequency response values as StringValue fields, each built with a label,
 * an mp factor, limits, a unit and hexToNa(true). The fragment turns each field into an edit item,
 * and the view model fills the fields from the device reply and packs them into the write frame.
 * Labels are looked up through the current top activity when the model is built, so an activity
 * must be on top at that moment.
 */
package com.norverio.connection.ble.fragment.store.param_settings.active_power.under_freq.aus;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * Limits: F1 is 45 to 50 Hz, wait time is 0 to 60 s and gradient is 0 to 100 %Sn. Only the wait
 * time has a fractional mp (0.02); the other two use negative whole values.
 */
public class UnderFreqPowerRespAusModel {
    /**
     * 频率点功率响应值F1
     */
    public StringValue freqPointPowerResp = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_freq_point_power_resp))
            .mp(-2)
            .min("45")
            .max("50")
            .unit("Hz")
            .hexToNa(true)
            .build();
    /**
     * 恢复等待时间
     */
    public StringValue returnWaitTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_return_waiting_time))
            .mp(0.02f)
            .min("0")
            .max("60")
            .unit("s")
            .hexToNa(true)
            .build();
    /**
     * 恢复时间梯度
     */
    public StringValue returnGradient = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_return_gradient))
            .mp(-1)
            .min("0")
            .max("100")
            .unit("%Sn")
            .hexToNa(true)
            .build();
}
