package com.norverio.connection.wifi.bean;

import com.norverio.connection.utils.LocalUtils;

/**
 * The device's own hotspot as read from registers 8178..8196 (UDP_AC_GET_WIFI): SSID (16
 * registers of text), encryption mode (1), password (10 registers of text), IP (2) and subnet mask
 * (2). IP and mask are kept as hex, the screens turn them into dotted form.
 */
public class WifiHotspotBean {

    private static WifiHotspotBean instance;

    private String WiFi_SSID = "";
    private String WiFi_EncryMode = "";
    private String WiFi_Password = "";
    private String WiFi_IP = "";
    private String WiFi_Subnet_Mask = "";

    public static synchronized WifiHotspotBean getInstance() {
        if (instance == null) {
            instance = new WifiHotspotBean();
        }
        return instance;
    }

    /**
     * data is the whole read reply ("0103" + byte count + registers).
     */
    public void setHotspotParam(String data) {
        String regs = data.substring(6);
        WiFi_SSID = text(regs.substring(0, 64));
        WiFi_EncryMode = LocalUtils.unit16TO10_int(regs.substring(64, 68));
        WiFi_Password = text(regs.substring(68, 108));
        WiFi_IP = regs.substring(108, 116);
        WiFi_Subnet_Mask = regs.substring(116, 124);
    }

    /**
     * Text registers are padded with zero bytes after the text.
     */
    static String text(String hex) {
        String value = LocalUtils.convertHexToString(hex);
        int end = value.indexOf('\u0000');
        return end < 0 ? value : value.substring(0, end);
    }

    public void clear() {
        instance = new WifiHotspotBean();
    }

    public String getWiFi_SSID() {
        return WiFi_SSID;
    }

    public String getWiFi_EncryMode() {
        return WiFi_EncryMode;
    }

    public String getWiFi_Password() {
        return WiFi_Password;
    }

    public String getWiFi_IP() {
        return WiFi_IP;
    }

    public String getWiFi_Subnet_Mask() {
        return WiFi_Subnet_Mask;
    }
}
