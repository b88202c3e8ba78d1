package com.norverio.connection.m2.active_power;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * Active power regulation of the M2: output power limit in percent of rated power (0x6428) and
 * export power limit (0x6429).
 */
public class M2ActivePowerModel {
    public StringValue powerLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_policy_power_limit))
            .mp(0).min("0").max("100").unit("%").build();
    public StringValue exportLimit = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_export_limit))
            .mp(0).min("0").unit("W").build();
}
