package com.norverio.connection.m2.rated_param;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * Rated values of the M2 (registers 0x4805-0x4806): rated power and rated grid voltage.
 */
public class M2RatedParamModel {
    public StringValue ratedPower = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_rated_power))
            .mp(0).unit("W").build();
    public StringValue ratedVolt = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_m2_volt_value))
            .mp(-1).unit("V").build();
}
