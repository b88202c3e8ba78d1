package com.norverio.module.response;

/**
 * Answer of the device SN check, with the device and module SN that the server holds for it.
 */
public class GetCheckSNResponse {
    private String error_code;
    private String error_msg;
    private String deviceSn;
    private String moduleSn;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public String getDeviceSn() {
        return deviceSn;
    }

    public String getModuleSn() {
        return moduleSn;
    }
}
