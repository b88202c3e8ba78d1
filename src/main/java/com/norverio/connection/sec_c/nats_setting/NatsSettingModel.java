/*
 * Holds the values the NATS screen shows and edits, filled by the view model from either source.
 * Each value's label is looked up from the top activity at construction, so an activity must be
 * showing when the model is built.
 */
package com.norverio.connection.sec_c.nats_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

public class NatsSettingModel {

    public SwitchValue natsSettingEnable = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_server)).build();
    public StringValue host = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_server)).build();
    public StringValue port = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_port_number)).build();
    public StringValue nKey = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_input_n_key)).build();

    /**
     * Set only from the server or device reply and never edited by the user. It drives the status
     * text row.
     */
    public boolean isConnected;

}
