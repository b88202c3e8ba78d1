/*
 * Holds the basic-setting screen's single value, the device time string, which
 * M2BasicSettingViewModel fills and the fragment reads; construction needs a top activity to name
 * it.
 */
package com.norverio.connection.m2.basic_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

public class M2BasicSettingModel {

    public M2BasicSettingModel() {
        time = StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_inverter_time))
                .build();
    }

    public StringValue time;


}
