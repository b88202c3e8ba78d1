package com.norverio.connection.net.activity.communication_sys;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

/**
 * The communication system configuration of a module: its serial (shown), the upload point typed
 * in, and when the configuration was created.
 */
public class CommunicationSysSettingModel {

    public StringValue moduleSn = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_module_of_sn_code)).build();
    public StringValue uploadPoint = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_upload_setting)).build();
    public String createTime;
}
