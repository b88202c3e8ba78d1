/*
 * A mutable status record, filled field by field through setters and then read through getters or
 * flattened into text by generateValidInfo. The raw connection state has no getter and is only
 * exposed as the boolean isStaConnectWifi.
 */
package com.norverio.connection.blufi.lib.response;

/**
 * The module's Wi-Fi state: its op mode, whether the station is connected (state 0) and to which
 * network, and how many clients its soft AP has.
 */
public class BlufiStatusResponse {
    private int opMode;
    /**
     * Starts at -1, so a record whose status was never set reports not connected; only 0 counts as
     * connected, and any other value means not connected.
     */
    private int staConnectionStatus = -1;
    private int softAPConnectionCount;
    private String staBSSID;
    private String staSSID;
    private String staPassword;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public void setStaConnectionStatus(int staConnectionStatus) {
        this.staConnectionStatus = staConnectionStatus;
    }

    public boolean isStaConnectWifi() {
        return staConnectionStatus == 0;
    }

    public int getSoftAPConnectionCount() {
        return softAPConnectionCount;
    }

    public void setSoftAPConnectionCount(int softAPConnectionCount) {
        this.softAPConnectionCount = softAPConnectionCount;
    }

    public String getStaBSSID() {
        return staBSSID;
    }

    public void setStaBSSID(String staBSSID) {
        this.staBSSID = staBSSID;
    }

    public String getStaSSID() {
        return staSSID;
    }

    public void setStaSSID(String staSSID) {
        this.staSSID = staSSID;
    }

    public String getStaPassword() {
        return staPassword;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }

    /**
     * Builds one line per item, and unset strings print as null. The stored station password is
     * left out of this text.
     */
    public String generateValidInfo() {
        return "opMode: " + opMode + "\nstation connected: " + isStaConnectWifi()
                + "\nstation ssid: " + staSSID + "\nstation bssid: " + staBSSID
                + "\nsoft AP connections: " + softAPConnectionCount;
    }
}
