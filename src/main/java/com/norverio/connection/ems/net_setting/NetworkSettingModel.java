/*
 * Holds the editable network settings behind the network setting screen: the mode selector and the
 * per-mode values that `NetworkSettingFragment` turns into list rows. `is4G`, `isEth` and `isWifi`
 * read the selected mode key and decide which fields are shown. `CheckWifiStatusBean` carries one
 * Wi-Fi status poll result.
 */
package com.norverio.connection.ems.net_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class NetworkSettingModel {

    /**
     * Every label is resolved through `ActivityUtils.getTopActivity()` while the object is built,
     * so an instance can only be created while an activity is on top.
     */
    public SingleSelectValue netMode = SingleSelectValue.Builder.aSingleSelectValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_net_mode))
            .valueList(getNetMode())
            .build();

    public SwitchValue dhcp = SwitchValue.Builder.aSwitchValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_dhcp_set))
            .build();

    public StringValue ip = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_ip_address))
            .build();

    public StringValue mask = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_subnet_mask))
            .build();

    public StringValue gateway = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_gateway))
            .build();

    public StringValue dns = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_dns))
            .build();

    /**
     * Unlike the others, this label is a fixed literal and is not a string resource.
     */
    public StringValue apn = StringValue.Builder.aStringValue()
            .name("APN")
            .build();

    public StringValue wifiSsid = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_name))
            .build();

    public StringValue wifiPwd = StringValue.Builder.aStringValue()
            .name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_password))
            .isPassword(true)
            .build();

    /**
     * Each `ValueBean` pairs a stored key ("4G", "ethernet" or "wifi") with a localized label. It
     * is called from the `netMode` initializer during construction and uses no fields of the
     * instance.
     */
    public List<ValueBean> getNetMode() {
        List<ValueBean> list = new ArrayList<>();
        list.add(new ValueBean("4G", ActivityUtils.getTopActivity().getString(R.string.local_blufi_4g)));
        list.add(new ValueBean("ethernet", ActivityUtils.getTopActivity().getString(R.string.local_ethernet)));
        list.add(new ValueBean("wifi", ActivityUtils.getTopActivity().getString(R.string.local_wifi)));
        return list;
    }

    public boolean is4G() {
        // Calling `equals` on the literal keeps this false when no mode is selected (a null
        // value). Because each check compares against a different key, at most one of the three
        // mode tests is true.
        return "4G".equals(netMode.getValue());
    }

    public boolean isEth() {
        return "ethernet".equals(netMode.getValue());
    }

    public boolean isWifi() {
        return "wifi".equals(netMode.getValue());
    }

    /**
     * One Wi-Fi status result passed to `setCheckResult`. `connectFinish` stops the polling,
     * `connectSuccess` is read only once finished, and `errorCode` is passed to `setFinish` for
     * the failure text.
     */
    public static final class CheckWifiStatusBean {
        public boolean connectFinish;
        public boolean connectSuccess;
        public String errorCode;
    }

}
