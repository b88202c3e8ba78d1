package com.norverio.connection.ble.fragment.store.rcr;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * Ripple control receiver: the output power limit in percent for each of the four relay levels,
 * held in four consecutive registers.
 */
public class RcrSettingModel {
    public StringValue level1 = level(1);
    public StringValue level2 = level(2);
    public StringValue level3 = level(3);
    public StringValue level4 = level(4);

    private static StringValue level(int index) {
        return StringValue.Builder.aStringValue()
                .name(ActivityUtils.getTopActivity().getString(R.string.local_power_point) + index)
                .mp(0).min("0").max("100").unit("%")
                .build();
    }

    public String getSendValue() {
        return level1.getSendValue() + level2.getSendValue() + level3.getSendValue() + level4.getSendValue();
    }
}
