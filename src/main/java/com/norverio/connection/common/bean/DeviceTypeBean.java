package com.norverio.connection.common.bean;

/**
 * One row of the model table: type code, device type and phase type.
 */
public class DeviceTypeBean {
    private final String deviceCode;
    private final int deviceType;
    private final int phaseType;

    public DeviceTypeBean(String deviceCode, int deviceType, int phaseType) {
        this.deviceCode = deviceCode;
        this.deviceType = deviceType;
        this.phaseType = phaseType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public int getPhaseType() {
        return phaseType;
    }
}
