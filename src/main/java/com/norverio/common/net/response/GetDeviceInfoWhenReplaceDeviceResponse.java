/*
 * Read-only pair of a device serial number and a rated power, both stored as strings.
 */
package com.norverio.common.net.response;

public class GetDeviceInfoWhenReplaceDeviceResponse {
    private String deviceSn;
    private String ratePower;

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getRatePower() {
        return ratePower;
    }
}
