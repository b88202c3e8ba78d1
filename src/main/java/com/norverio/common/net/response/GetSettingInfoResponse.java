package com.norverio.common.net.response;

public class GetSettingInfoResponse {
    private String dateFormat;

    public String getDateFormat() {
        return dateFormat;
    }
}
