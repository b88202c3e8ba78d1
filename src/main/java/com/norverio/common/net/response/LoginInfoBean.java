/*
 * Groups a login result: office id, a list of permission strings and the user's info.
 * getPermissions returns the stored list itself, not a copy.
 */
package com.norverio.common.net.response;

import java.util.List;

public class LoginInfoBean {
    private String officeId;
    private List<String> permissions;
    private UserInfoBean userInfo;

    public String getOfficeId() {
        return officeId;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}
