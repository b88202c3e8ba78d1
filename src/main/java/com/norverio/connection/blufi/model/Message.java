/*
 * A mutable snapshot of the BluFi link after one step. It holds the text, the notification flag,
 * the connection flag, and one success flag for each request kind: configure, custom data, scan,
 * device status, security and version. Each setter overwrites exactly one field and touches
 * nothing else. Every flag starts false, so a fresh Message reports no request succeeded and no
 * link. Boolean getters use the get prefix rather than is.
 */
package com.norverio.connection.blufi.model;

import java.io.Serializable;

/**
 * The state of the BluFi link after a step: the text, whether it came as a notification, and each request's status.
 */
public class Message implements Serializable {
    private String text;
    private boolean notification;
    /**
     * Kept apart from the request flags, so a link can read as connected while any single request
     * flag reads false.
     */
    private boolean connected;
    /**
     * Each request flag records only its own request kind; setting one leaves the other flags as
     * they were, so a Message can carry several outcomes at once.
     */
    private boolean blufiConfigureStatus;
    private boolean blufiCustomStatus;
    private boolean blufiDeviceScanStatus;
    private boolean blufiDeviceStatusStatus;
    private boolean blufiSecurityStatus;
    private boolean blufiVersionStatus;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getNotification() {
        return notification;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean getBlufiConfigureStatus() {
        return blufiConfigureStatus;
    }

    public void setBlufiConfigureStatus(boolean blufiConfigureStatus) {
        this.blufiConfigureStatus = blufiConfigureStatus;
    }

    public boolean getBlufiCustomStatus() {
        return blufiCustomStatus;
    }

    public void setBlufiCustomStatus(boolean blufiCustomStatus) {
        this.blufiCustomStatus = blufiCustomStatus;
    }

    public boolean getBlufiDeviceScanStatus() {
        return blufiDeviceScanStatus;
    }

    public void setBlufiDeviceScanStatus(boolean blufiDeviceScanStatus) {
        this.blufiDeviceScanStatus = blufiDeviceScanStatus;
    }

    public boolean getBlufiDeviceStatusStatus() {
        return blufiDeviceStatusStatus;
    }

    public void setBlufiDeviceStatusStatus(boolean blufiDeviceStatusStatus) {
        this.blufiDeviceStatusStatus = blufiDeviceStatusStatus;
    }

    public boolean getBlufiSecurityStatus() {
        return blufiSecurityStatus;
    }

    public void setBlufiSecurityStatus(boolean blufiSecurityStatus) {
        this.blufiSecurityStatus = blufiSecurityStatus;
    }

    public boolean getBlufiVersionStatus() {
        return blufiVersionStatus;
    }

    public void setBlufiVersionStatus(boolean blufiVersionStatus) {
        this.blufiVersionStatus = blufiVersionStatus;
    }
}
