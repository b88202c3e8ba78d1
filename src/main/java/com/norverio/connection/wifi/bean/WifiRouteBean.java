package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.LocalUtils;

/**
 * The router the device joins, as read in two parts. Part 1, registers 8197..81B2
 * (UDP_AC_ROUTEINFO1): SSID (16 registers of text), encryption mode (1), password (10 of text),
 * IP set mode (1, "1" DHCP). Part 2 from 81B3 (UDP_AC_ROUTEINFO2): IP, subnet mask, gateway,
 * preferred and alternative DNS (2 registers each, kept as hex), BSSID (3) and the router switch
 * (1). The same layout is written back by WifiDataController.writeRouteParam.
 */
public class WifiRouteBean {

    private static WifiRouteBean instance;

    private String Router_SSID = "";
    private String Router_EncryMode = "";
    private String Router_Password = "";
    private String Router_IP_Setmode = "";
    private String Router_IP_Address = "";
    private String Router_Subnet_Mask = "";
    private String Router_GetewayIP = "";
    private String Preferred_DNS = "";
    private String Alternative_DNS = "";
    private String BSSID = "";
    private String Router_Switch = "";

    public static synchronized WifiRouteBean getInstance() {
        if (instance == null) {
            instance = new WifiRouteBean();
        }
        return instance;
    }

    public void setWifiRouteBean1(String data) {
        String regs = data.substring(6);
        Router_SSID = WifiHotspotBean.text(regs.substring(0, 64));
        Router_EncryMode = LocalUtils.unit16TO10_int(regs.substring(64, 68));
        Router_Password = WifiHotspotBean.text(regs.substring(68, 108));
        Router_IP_Setmode = LocalUtils.unit16TO10_int(regs.substring(108, 112));
    }

    public void setWifiRouteBean2(String data) {
        String regs = data.substring(6);
        Router_IP_Address = regs.substring(0, 8);
        Router_Subnet_Mask = regs.substring(8, 16);
        Router_GetewayIP = regs.substring(16, 24);
        Preferred_DNS = regs.substring(24, 32);
        Alternative_DNS = regs.substring(32, 40);
        // "AABBCCDDEEFF" is kept as "AA:BB:CC:DD:EE:FF".
        StringBuilder bssid = new StringBuilder();
        for (int i = 40; i < 52; i += 2) {
            bssid.append(i > 40 ? ":" : "").append(regs.substring(i, i + 2).toUpperCase());
        }
        BSSID = bssid.toString();
        Router_Switch = LocalUtils.unit16TO10_int(regs.substring(52, 56));
    }

    public void clear() {
        instance = new WifiRouteBean();
    }

    public String getRouter_SSID() {
        return Router_SSID;
    }

    public String getRouter_EncryMode() {
        return Router_EncryMode;
    }

    public String getRouter_Password() {
        return Router_Password;
    }

    public String getRouter_IP_Setmode() {
        return Router_IP_Setmode;
    }

    public String getRouter_IP_Address() {
        return Router_IP_Address;
    }

    public String getRouter_Subnet_Mask() {
        return Router_Subnet_Mask;
    }

    public String getRouter_GetewayIP() {
        return Router_GetewayIP;
    }

    public String getPreferred_DNS() {
        return Preferred_DNS;
    }

    public String getAlternative_DNS() {
        return Alternative_DNS;
    }

    public String getBSSID() {
        return BSSID;
    }

    public String getRouter_Switch() {
        return Router_Switch;
    }
}
