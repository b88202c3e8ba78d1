package com.norverio.module.response;

/**
 * Answer of changing an order's pay type.
 */
public class GetUpdatePayTypeResponse {
    private String error_code;
    private String error_msg;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }
}
