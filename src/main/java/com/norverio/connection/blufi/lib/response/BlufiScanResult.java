/*
 * An immutable pair of a network name and its signal strength, fixed at construction; toString
 * joins them as "ssid: X, rssi: -60".
 */
package com.norverio.connection.blufi.lib.response;

/**
 * One Wi-Fi network that the module sees.
 */
public class BlufiScanResult {
    private final String ssid;
    private final int rssi;

    public BlufiScanResult(String ssid, int rssi) {
        this.ssid = ssid;
        this.rssi = rssi;
    }

    public String getSsid() {
        return ssid;
    }

    public int getRssi() {
        return rssi;
    }

    @Override
    public String toString() {
        return "ssid: " + ssid + ", rssi: " + rssi;
    }
}
