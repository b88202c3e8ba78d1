/*
 * Holds a user's ID, login name, phone and email as read-only strings, each null until filled from
 * outside these methods.
 */
package com.norverio.common.net.response;

public class CustomerUserInfoBean {
    private String userId;
    private String loginName;
    private String phone;
    private String email;

    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
