/*
 * Holds the reply for one device's real-time info: an error pair plus a OneDeviceInfoBean. That
 * type is not imported, so it resolves in this package.
 */
package com.norverio.connection.net.response;

/**
 * Real-time info of one device.
 */
public class GetOneDeviceInfoResponse {

    private String error_code;
    private String error_msg;
    private OneDeviceInfoBean data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public OneDeviceInfoBean getData() {
        return data;
    }
}
