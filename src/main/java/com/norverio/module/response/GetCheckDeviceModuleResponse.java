package com.norverio.module.response;

/**
 * Answer of a device/module/card check; error code "0" means it passed, any other code carries the reason.
 */
public class GetCheckDeviceModuleResponse {
    private String error_code;
    private String error_msg;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }
}
