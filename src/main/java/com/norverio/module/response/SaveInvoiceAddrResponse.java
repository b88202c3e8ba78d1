package com.norverio.module.response;

/**
 * Answer of saving an invoice address.
 */
public class SaveInvoiceAddrResponse {
    private String error_code;
    private String error_msg;

    public String getErrorCode() {
        return error_code;
    }

    public String getErrorMsg() {
        return error_msg;
    }
}
