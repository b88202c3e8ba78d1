/*
 * Holds an invite code together with the name and email it resolved to, all as read-only strings.
 */
package com.norverio.common.net.response;

/**
 * The installer found by an invite code.
 */
public class UserInviteCodeBean {
    private String inviteCode;
    private String name;
    private String email;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }
}
