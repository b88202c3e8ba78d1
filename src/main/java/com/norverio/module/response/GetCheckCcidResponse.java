package com.norverio.module.response;

/**
 * Answer of the CCID check: error code "0" means the card may be added, "1" carries a message to show.
 */
public class GetCheckCcidResponse {
    private String error_code;
    private String error_msg;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }
}
