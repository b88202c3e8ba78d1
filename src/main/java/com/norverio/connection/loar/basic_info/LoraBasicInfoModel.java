/*
 * Mutable holder for module identity, versions, the first meter's versions and optional Wi-Fi
 * details, filled by LoraBasicInfoViewModel. The showWifiInfo flag decides whether the Wi-Fi
 * fields are displayed.
 */
package com.norverio.connection.loar.basic_info;

public class LoraBasicInfoModel {
    public String model;
    public String sn;
    public String pcCode;
    public String firmwareVer;
    public String hardwareVer;

    public String meterFirmwareVer;
    public String meterHardwareVer;

    public boolean showWifiInfo;
    public String mac;
    public String ip;
    public String mask;
    public String gateway;
    public String ssid;
    public String bssid;
    public String signal;
    public String status;
}
