/*
 * Holds a device type's display name and image reference as read-only strings from a server
 * answer.
 */
package com.norverio.common.net.response;

public class ShellyDeviceBean {
    private String deviceTypeName;
    private String deviceTypeImg;

    public String getDeviceTypeName() {
        return deviceTypeName;
    }

    public String getDeviceTypeImg() {
        return deviceTypeImg;
    }
}
