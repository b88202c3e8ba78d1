package com.norverio.module.response;

/**
 * Answer of saving an invoice title, with the saved title's id.
 */
public class SaveInvoiceTitleResponse {
    private String error_code;
    private String error_msg;
    private String id;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }

    public String getId() {
        return id;
    }
}
