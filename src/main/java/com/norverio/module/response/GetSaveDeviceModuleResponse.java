/*
 * Snake_case error_code and error_msg come out through camelCase getters. The code is a String, so
 * compare it with equals.
 */
package com.norverio.module.response;

/**
 * Answer of saving the card-to-module binding.
 */
public class GetSaveDeviceModuleResponse {
    private String error_code;
    private String error_msg;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }
}
