package com.norverio.connection.sep.rcr;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

/**
 * RCR (ripple control receiver) settings: the switch and the power limit in percent for each of
 * the four relay levels. antiControlEnable tells whether the export limit is on.
 */
public class EManagerRcrSettingModel {
    public boolean antiControlEnable;

    public SwitchValue rcrEnable = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_rcr_setting))
            .build();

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
}
