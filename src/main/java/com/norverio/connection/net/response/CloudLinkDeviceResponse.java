package com.norverio.connection.net.response;

/**
 * Reply of cloudLinkDevice: the linked device, or an error.
 */
public class CloudLinkDeviceResponse {

    private String error_code;
    private String error_msg;
    private CloudLinkDevice linkDevices;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public CloudLinkDevice getLinkDevices() {
        return linkDevices;
    }
}
