/*
 * Holder for five labelled text fields (MAC, IP, subnet mask, gateway and DNS), filled by the view
 * model from either a remote reply or a parsed device reply. mac and dns are built non-editable,
 * which matches both save paths: they send only ip, mask and gateway.
 */
package com.norverio.connection.ble.fragment.store.ip_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.m2.data.StringValue;

public class IpSettingModel {


    public StringValue mac = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_mac_addr)).canEdit(false).build();
    public StringValue ip = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_ip_address)).build();
    public StringValue mask = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_subnet_mask)).build();
    public StringValue gateway = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gateway)).build();
    public StringValue dns = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_dns)).canEdit(false).build();

}
