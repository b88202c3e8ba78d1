package com.norverio.connection.common.bean;

/**
 * The error fields of a server reply, read to spot an expired token.
 */
public class TokenCheckBean {
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
