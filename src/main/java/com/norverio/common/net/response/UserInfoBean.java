package com.norverio.common.net.response;

import java.io.Serializable;

/**
 * The user info part of the login info. It is handed to the AI web page as JSON.
 */
public class UserInfoBean implements Serializable {
    private String userId;
    private String priceSettingGuidance;

    public String getUserId() {
        return userId;
    }

    public String getPriceSettingGuidance() {
        return priceSettingGuidance;
    }
}
