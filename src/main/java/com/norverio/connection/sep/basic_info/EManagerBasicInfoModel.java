package com.norverio.connection.sep.basic_info;

import android.content.Context;
import android.text.TextUtils;

import com.norverio.connection.R;

/**
 * Display state for the basic-info screen. Values are kept as the text they arrive in. The view
 * model fills one shared instance in place, so any field the latest source does not set keeps its
 * earlier value.
 */
public class EManagerBasicInfoModel {
    /**型号*/
    public String model;
    /**sn*/
    public String sn;
    /**pc码*/
    public String pcCode;
    /**固件版本*/
    public String firmwareVer;
    /**硬件版本*/
    public String hardwareVer;
    /**软件版本*/
    public String softwareVer;
    /**是否显示4G*/
    public boolean show4G;
    /**是否显示以太网*/
    public boolean showEth;
    /**是否显示wifi*/
    public boolean showWifi;

    /**4G连接状态*/
    public String connect4G;
    /**4G Mac*/
    public String mac4G;
    /**4G IP*/
    public String ip4G;
    /**4G 掩码*/
    public String mask4G;
    /**4G 网关*/
    public String gateway4G;
    /**4G 网络*/
    public String net4G;
    /**4G 信号强度*/
    public String signal4G;
    /**4G 运营商*/
    public String operator4G;
    /**4G IMEI*/
    public String imei4G;
    /**4G ccid*/
    public String ccid4G;
    /**4G 错误码*/
    public String errCode4G;

    /**以太网 连接状态*/
    public String connectEth;
    /**以太网 Mac*/
    public String macEth;
    /**以太网 IP*/
    public String ipEth;
    /**以太网 掩码*/
    public String maskEth;
    /**以太网 网关*/
    public String gatewayEth;
    /**以太网 DNS*/
    public String dnsEth;

    /**Wifi 连接状态*/
    public String connectWifi;
    /**Wifi Mac*/
    public String macWifi;
    /**Wifi IP*/
    public String ipWifi;
    /**Wifi 掩码*/
    public String maskWifi;
    /**Wifi 网关*/
    public String gatewayWifi;
    /**Wifi 名称*/
    public String ssidWifi;
    /**Wifi 信号强度*/
    public String rssiWifi;

    /**是否显示防逆流*/
    public boolean isExportLimitShow;
    /**防逆流 开关状态*/
    public boolean exportLimitEnable;
    /**防逆流 模式*/
    public String exportLimitMode;

    /**是否显示蓝牙密码*/
    public boolean isBlePswShow;
    /**蓝牙密码*/
    public String blePsw;
    /**是否显示蓝牙密码明文*/
    public boolean displayPsw;

    /**
     * Maps the export-limit mode code to a label: "0" is total power, "1" is per-phase power and
     * "2" is per-phase current. Null, empty or any other code gives an empty string, so the view
     * shows nothing instead of failing.
     */
    public String getExportLimitModeString(Context context) {
        if (TextUtils.isEmpty(exportLimitMode)) {
            return "";
        }

        switch (exportLimitMode) {
            case "0": return context.getString(R.string.local_total_power);
            case "1": return context.getString(R.string.local_phase_power);
            case "2": return context.getString(R.string.local_phase_current);
            default: return "";
        }
    }
}
