package com.norverio.common.net.response;

/**
 * One visitor permission that a plant owner can grant.
 */
public class PermissionBean {
    private int permissionType;
    private String permissionName;
    private String permissionTip;

    public int getPermissionType() {
        return permissionType;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public String getPermissionTip() {
        return permissionTip;
    }
}
