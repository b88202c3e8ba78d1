/*
 * Plain holder for the module's Wi-Fi report: whether the query succeeded, the network name,
 * whether the module is connected, and the password. The booleans start false and the strings null
 * until they are set, and no setter checks its value.
 */
package com.norverio.esolarhome.plugin.data;

/**
 * The module's Wi-Fi state as sent to Flutter.
 */
public class BlufiDeviceStatus {
    private boolean success;
    private String ssid;
    private boolean connectedWifi;
    private String password;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public boolean isConnectedWifi() {
        return connectedWifi;
    }

    public void setConnectedWifi(boolean connectedWifi) {
        this.connectedWifi = connectedWifi;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
