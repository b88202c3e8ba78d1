/*
 * A plain holder whose fields are filled one by one through setters. Java serialization carries it
 * whole between pages.
 */
package com.norverio.connection.common.bean;

import java.io.Serializable;

/**
 * A Wi-Fi network picked from the scan list, handed back to the caller as an intent extra.
 */
public class WifiBean implements Serializable {
    /**
     * Stays null until setSsid is called, so readers should expect null on a partly filled bean.
     */
    private String ssid;
    private String bssid;
    /**
     * Raw capabilities text as given by the caller; this class does not parse it.
     */
    private String capabilities;
    private int level;
    private int frequency;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
