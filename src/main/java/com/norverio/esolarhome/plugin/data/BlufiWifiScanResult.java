package com.norverio.esolarhome.plugin.data;

/**
 * One Wi-Fi network the module sees, as sent to Flutter.
 */
public class BlufiWifiScanResult {
    private final String ssid;
    private final int rssi;

    public BlufiWifiScanResult(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }
}
