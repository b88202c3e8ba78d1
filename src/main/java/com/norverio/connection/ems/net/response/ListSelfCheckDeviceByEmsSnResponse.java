package com.norverio.connection.ems.net.response;

/**
 * A device under an EMS and whether it supports the self-test.
 */
public class ListSelfCheckDeviceByEmsSnResponse {
    private String deviceSn;
    private boolean enableSelfTest;

    public String getDeviceSn() {
        return deviceSn;
    }

    public void setDeviceSn(String deviceSn) {
        this.deviceSn = deviceSn;
    }

    public boolean isEnableSelfTest() {
        return enableSelfTest;
    }

    public void setEnableSelfTest(boolean enableSelfTest) {
        this.enableSelfTest = enableSelfTest;
    }
}
