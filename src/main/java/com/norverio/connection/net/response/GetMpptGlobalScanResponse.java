package com.norverio.connection.net.response;

public class GetMpptGlobalScanResponse {
    private String error_code;
    private String error_msg;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
