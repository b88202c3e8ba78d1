/*
 * Holds the four editable wake-up conditions as StringValue fields, each with a display name, unit
 * and allowed range: voltage bounds of 40 to 60 V, a duration of 5 to 20 s and a PV voltage of 150
 * to 400 V.
 */
package com.norverio.connection.ble.fragment.store.battery.wake_up;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * Names are resolved from the top activity at construction, so one must exist then. Both voltage
 * bounds share a range, and the view model checks their order.
 */
public class BatteryWakeupUsMenuModel {
    //电压下限
    public StringValue voltMin = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wake_up_volt_min))
            .mp(0)
            .min("40")
            .max("60")
            .unit("V")
            .build();

    //电压上限
    public StringValue voltMax = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wake_up_volt_max))
            .mp(0)
            .min("40")
            .max("60")
            .unit("V")
            .build();

    //唤醒持续时间
    public StringValue batTime = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wake_up_bat_time))
            .mp(0)
            .min("5")
            .max("20")
            .unit("s")
            .build();

    //满足PV电压
    public StringValue pvVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wake_up_pv_volt))
            .mp(0)
            .min("150")
            .max("400")
            .unit("V")
            .build();
}
