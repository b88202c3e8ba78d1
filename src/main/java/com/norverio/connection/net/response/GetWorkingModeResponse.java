/*
 * Holds the working-mode reply: an error pair plus a WorkingModeBean imported from the US
 * work-mode package.
 */
package com.norverio.connection.net.response;

import com.norverio.connection.net.us.workmode.WorkingModeBean;

/**
 * The working mode settings of a device.
 */
public class GetWorkingModeResponse {

    private String error_code;
    private String error_msg;
    /**
     * Null unless filled, so check it before reading the mode settings.
     */
    private WorkingModeBean data;

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public WorkingModeBean getData() {
        return data;
    }
}
