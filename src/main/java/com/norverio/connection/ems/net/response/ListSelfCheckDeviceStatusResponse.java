/*
 * Carries one device's serial number and its self-test state, kept as plain text; it has getters
 * and setters only.
 */
package com.norverio.connection.ems.net.response;

/**
 * Self-test state of one device.
 */
public class ListSelfCheckDeviceStatusResponse {
    private String deviceSn;
    private String state;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
