/*
 * Holds the values shown on the network form, one labelled value per field, with each label read
 * from the current top activity when the model is built. The mode options come from getNetMode.
 * The mode keys "4G", "wifi" and "ethernet" are what is4G, isEth and isWifi compare against, and
 * they are also the network type strings the view model reads and sends. Ethernet and Wi-Fi have
 * separate DHCP switches and address fields, so each keeps its own values when the mode changes.
 */
package com.norverio.connection.sep.net_setting;

import com.blankj.utilcode.util.ActivityUtils;
import com.norverio.connection.R;
import com.norverio.connection.ble.bean.AcDataBean.ValueBean;
import com.norverio.connection.ems.data.ems.EmsConfigBean;
import com.norverio.connection.ems.data.ems.EmsDataManager;
import com.norverio.connection.m2.data.SingleSelectValue;
import com.norverio.connection.m2.data.StringValue;
import com.norverio.connection.m2.data.SwitchValue;

import java.util.ArrayList;
import java.util.List;

public class EManagerNetworkSettingModel {
    /**
     * Field initializers call ActivityUtils.getTopActivity().getString, so building this model
     * needs an activity on top. getNetMode also runs here, which means the mode options reflect
     * the config cached at that moment.
     */
    public SingleSelectValue netMode = SingleSelectValue.Builder.aSingleSelectValue().name(ActivityUtils.getTopActivity().getString(R.string.local_net_mode)).valueList(getNetMode()).build();
    public SwitchValue dhcp = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_dhcp_set)).build();
    public StringValue ip = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_ip_address)).build();
    public StringValue mask = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_subnet_mask)).build();
    public StringValue gateway = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gateway)).build();
    public StringValue dns = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_dns)).build();
    /**
     * The APN label is fixed text, not a string resource.
     */
    public StringValue apn = StringValue.Builder.aStringValue().name("APN").build();
    /**
     * The APN user and password fields both use the local_not_need_input string as their hint.
     */
    public StringValue apnUser = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_apn_user)).hint(ActivityUtils.getTopActivity().getString(R.string.local_not_need_input)).build();
    /**
     * The APN password label reuses the Wi-Fi password string, but unlike wifiPwd it is not marked
     * as a password field.
     */
    public StringValue apnPwd = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_password)).hint(ActivityUtils.getTopActivity().getString(R.string.local_not_need_input)).build();
    public StringValue wifiSsid = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_name)).build();
    public StringValue wifiPwd = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_password)).isPassword(true).build();
    public SwitchValue dhcpWifi = SwitchValue.Builder.aSwitchValue().name(ActivityUtils.getTopActivity().getString(R.string.local_dhcp_set)).build();
    //WIFI IP地址
    public StringValue ipWifi = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_ip_address)).build();
    //WIFI 掩码地址
    public StringValue maskWifi = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_wifi_subnet_mask)).build();
    //WIFI 网关
    public StringValue gatewayWifi = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_gateway)).build();
    //WIFI DNS地址
    public StringValue dnsWifi = StringValue.Builder.aStringValue().name(ActivityUtils.getTopActivity().getString(R.string.local_dns)).build();

    /**
     * Lists the mode options in the order 4G, Wi-Fi, Ethernet. 4G is offered only when a config is
     * already cached and reports 4G support. Without a cached config the list holds just Wi-Fi and
     * Ethernet, and later changes to the config do not update this list.
     */
    public List<ValueBean> getNetMode() {
        List<ValueBean> list = new ArrayList<>();
        EmsConfigBean emsConfigBean = EmsDataManager.getInstance().getEmsConfigBean();
        if (emsConfigBean != null && emsConfigBean.isEManagerSupport4G()) {
            list.add(new ValueBean("4G", ActivityUtils.getTopActivity().getString(R.string.local_blufi_4g)));
        }
        list.add(new ValueBean("wifi", ActivityUtils.getTopActivity().getString(R.string.local_wifi)));
        list.add(new ValueBean("ethernet", ActivityUtils.getTopActivity().getString(R.string.local_ethernet)));
        return list;
    }

    /**
     * A null or unmatched mode value makes all three checks false, so the form shows no
     * mode-specific rows.
     */
    public boolean is4G() {
        return "4G".equals(netMode.getValue());
    }

    public boolean isEth() {
        return "ethernet".equals(netMode.getValue());
    }

    public boolean isWifi() {
        return "wifi".equals(netMode.getValue());
    }

}
