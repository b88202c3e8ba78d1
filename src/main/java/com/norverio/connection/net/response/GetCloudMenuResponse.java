package com.norverio.connection.net.response;

import java.util.List;

/**
 * Roles of the cloud menu: one list of menu numbers per entry.
 */
public class GetCloudMenuResponse {

    private String error_code;
    private String error_msg;
    private List<List<Integer>> data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public List<List<Integer>> getData() {
        return data;
    }
}
