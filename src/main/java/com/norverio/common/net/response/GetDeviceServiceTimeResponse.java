/*
 * Holds one date string behind a getter; its format is not checked here.
 */
package com.norverio.common.net.response;

public class GetDeviceServiceTimeResponse {
    private String dateStr;

    public String getDateStr() {
        return dateStr;
    }
}
