/*
 * Holds the 30 NS protection settings as public StringValue fields. Each field is built with a
 * display name, min and max given as strings, a unit, an mp argument and hexToNa(true). The
 * fragment turns each field into an edit row. The view model fills these fields from device
 * replies and reads them again when it composes write frames. Field initializers look up each name
 * through ActivityUtils.getTopActivity(), so an activity must be on top when the model is
 * constructed.
 */
package com.norverio.connection.ble.fragment.store.param_settings.ns.ns_protection;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * Declaration order matters neither for the screen nor for the wire. The fragment and the view
 * model name the fields explicitly in their own orders, so reordering declarations here changes no
 * row and no frame.
 */
public class NewNsProtectionModel {

    /**
     * The mp argument follows the unit across the model: every Hz field passes -2f, every V and
     * %/min field passes -1f, and every ms field passes 20f. The two s fields take -2f here and
     * 0.02f on startUpTimeGridError. Names are resolved once, at construction, so a later language
     * change does not relabel an existing instance.
     */
    public StringValue startUpTime = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_start_up_time))
            .mp(-2f).min("0")
            .max("900").unit("s").hexToNa(true).build();
    public StringValue powerGradient = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_power_gradient))
            .mp(-1f).min("0")
            .max("100").unit("%/min").hexToNa(true).build();
    public StringValue maxGridStartVolt = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_max_grid_start_volt))
            .min("0")
            .max("300").mp(-1f).unit("V").hexToNa(true).build();
    public StringValue minGridStartVolt = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_min_grid_start_volt))
            .min("0")
            .max("300").mp(-1f).unit("V").hexToNa(true).build();
    /**
     * Every frequency field in the model uses the same bounds, min "45" and max "65" Hz. The
     * start-up frequency limits are sent together with the start-up voltages in frame 6.
     */
    public StringValue maxGridStartFreq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_max_grid_start_freq))
            .min("45")
            .max("65").mp(-2f).unit("Hz").hexToNa(true).build();
    public StringValue minGridStartFreq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_min_grid_start_freq))
            .min("45")
            .max("65").mp(-2f).unit("Hz").hexToNa(true).build();

    /**
     * startUpTimeGridError and powerGradientGridError share frame 7 with startUpTime and
     * powerGradient. The four reconnect limits below travel together in frame 8, in the same
     * max/min volt, max/min freq order that frame 6 uses.
     */
    public StringValue startUpTimeGridError = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_start_up_time_grid_error))
            .mp(0.02f).min("0")
            .max("900").unit("s").hexToNa(true).build();
    public StringValue powerGradientGridError = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_power_gradient_grid_error))
            .mp(-1f).min("0")
            .max("100").unit("%/min").hexToNa(true).build();
    public StringValue maxReconnectVolt = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_max_grid_reconnect_volt))
            .mp(-1f).min("0")
            .max("300").unit("V").hexToNa(true).build();
    public StringValue minReconnectVolt = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_min_grid_reconnect_volt))
            .mp(-1f).min("0")
            .max("300").unit("V").hexToNa(true).build();
    public StringValue maxReconnectFreq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_max_grid_reconnect_freq))
            .mp(-2f).min("45")
            .max("65").unit("Hz").hexToNa(true).build();
    public StringValue minReconnectFreq = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_min_grid_reconnect_freq))
            .mp(-2f).min("45")
            .max("65").unit("Hz").hexToNa(true).build();
    /**
     * voltProtect10Min uses the 0 to 300 V bounds of the trip voltages. It is sent first in frame
     * 1, ahead of them. meanDisconnectTime10Min travels alone in frame 5.
     */
    public StringValue voltProtect10Min = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_10_min_volt_protect))
            .mp(-1f).min("0")
            .max("300").unit("V").hexToNa(true).build();
    /**
     * Its max is "3000" ms, while every other ms field in the model allows up to "60000".
     */
    public StringValue meanDisconnectTime10Min = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_10_min_mean_disconnect_time))
            .mp(20f).min("0")
            .max("3000").unit("ms").hexToNa(true).build();
    /**
     * Trip levels and times come in pairs numbered 1 and 2. All eight levels go out with
     * voltProtect10Min in frame 1. The frequency times go in frame 3 and the voltage times in
     * frame 2. A new pair therefore needs entries in both of its frames and in the matching parse
     * branches.
     */
    public StringValue overFreqProtectV1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_protect_1))
            .mp(-2f).min("45")
            .max("65").unit("Hz").hexToNa(true).build();
    public StringValue overFreqDisconnectTime1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_disconnect_time_1))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();
    public StringValue underFreqProtectV1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_protect_1))
            .mp(-2f).min("45")
            .max("65").unit("Hz").hexToNa(true).build();
    public StringValue underFreqDisconnectTime1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_disconnect_time_1))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();
    public StringValue overFreqProtectV2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_protect_2))
            .mp(-2f).min("45")
            .max("65").unit("Hz").hexToNa(true).build();
    public StringValue overFreqDisconnectTime2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_freq_disconnect_time_2))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();
    public StringValue underFreqProtectV2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_protect_2))
            .mp(-2f).min("45")
            .max("65").unit("Hz").hexToNa(true).build();
    public StringValue underFreqDisconnectTime2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_freq_disconnect_time_2))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();

    /**
     * The voltage trip levels share the 0 to 300 V bounds used by the start-up and reconnect
     * voltages.
     */
    public StringValue overVoltProtectV1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_protect_1))
            .mp(-1f).min("0")
            .max("300").unit("V").hexToNa(true).build();
    public StringValue overVoltDisconnectTime1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_disconnect_time_1))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();

    public StringValue overVoltProtectV2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_protect_2))
            .mp(-1f).min("0")
            .max("300").unit("V").hexToNa(true).build();
    public StringValue overVoltDisconnectTime2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_over_volt_disconnect_time_2))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();


    /**
     * The under-voltage level and time pairs follow the same pattern as the over-voltage pairs.
     * Their levels go in frame 1 and their times in frame 2, each right after the over-voltage
     * entry of the same number.
     */
    public StringValue underVoltProtectV1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_volt_protect_1))
            .mp(-1f).min("0")
            .max("300").unit("V").hexToNa(true).build();
    public StringValue underVoltDisconnectTime1 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_volt_disconnect_time_1))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();
    public StringValue underVoltProtectV2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_volt_protect_2))
            .mp(-1f).min("0")
            .max("300").unit("V").hexToNa(true).build();
    public StringValue underVoltDisconnectTime2 = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_under_volt_disconnect_time_2))
            .mp(20f).min("0")
            .max("60000").unit("ms").hexToNa(true).build();

}
