package com.norverio.module.response;

/**
 * Answer of creating a recharge order; data is the new order's id.
 */
public class SubmitOrderResponse {
    private String error_code;
    private String error_msg;
    private String data;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public String getData() {
        return data;
    }
}
