/*
 * A plain, mutable holder for the Wi-Fi settings sent to configure a module. It is filled through
 * setters and read back through getters, with no checks or conversion on either side. Which group
 * of fields matters follows opMode: station fields for station use, soft AP fields for soft AP
 * use. Fields left unset keep Java defaults, zero for the ints and null for the rest. Because it
 * is Serializable, a filled instance can be handed on as one object.
 */
package com.norverio.connection.blufi.lib.params;

import java.io.Serializable;

/**
 * What the module is told to join (station) or offer (soft AP). opMode: 1 station, 2 soft AP,
 * 3 both.
 */
public class BlufiConfigureParams implements Serializable {
    private int opMode;
    private String staBSSID;
    /**
     * The station SSID is kept as raw bytes rather than a String, so it passes through without any
     * character-set conversion.
     */
    private byte[] staSSIDBytes;
    private String staPassword;
    private int softAPSecurity;
    private String softAPSSID;
    private String softAPPassword;
    private int softAPChannel;
    private int softAPMaxConnection;

    public int getOpMode() {
        return opMode;
    }

    public void setOpMode(int opMode) {
        this.opMode = opMode;
    }

    public String getStaBSSID() {
        return staBSSID;
    }

    public void setStaBSSID(String staBSSID) {
        this.staBSSID = staBSSID;
    }

    public byte[] getStaSSIDBytes() {
        return staSSIDBytes;
    }

    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getStaSSIDBytes.
     */
    public void setStaSSIDBytes(byte[] staSSIDBytes) {
        this.staSSIDBytes = staSSIDBytes;
    }

    public String getStaPassword() {
        return staPassword;
    }

    public void setStaPassword(String staPassword) {
        this.staPassword = staPassword;
    }

    public int getSoftAPSecurity() {
        return softAPSecurity;
    }

    public void setSoftAPSecurity(int softAPSecurity) {
        this.softAPSecurity = softAPSecurity;
    }

    public String getSoftAPSSID() {
        return softAPSSID;
    }

    public void setSoftAPSSID(String softAPSSID) {
        this.softAPSSID = softAPSSID;
    }

    public String getSoftAPPassword() {
        return softAPPassword;
    }

    public void setSoftAPPAssword(String softAPPassword) {
        this.softAPPassword = softAPPassword;
    }

    public int getSoftAPChannel() {
        return softAPChannel;
    }

    public void setSoftAPChannel(int softAPChannel) {
        this.softAPChannel = softAPChannel;
    }

    public int getSoftAPMaxConnection() {
        return softAPMaxConnection;
    }

    public void setSoftAPMaxConnection(int softAPMaxConnection) {
        this.softAPMaxConnection = softAPMaxConnection;
    }
}
