/*
 * Read-only user entry: id, login name, email, phone, userHead, creation date and a reset password
 * type, exposed by getters only.
 */
package com.norverio.common.net.response;

public class GetCustomListBean {
    private String userId;
    private String loginName;
    private String email;
    private String phone;
    private String userHead;
    private String createDate;
    /**
     * The only numeric field, which reads 0 when unset, while the other fields read null.
     */
    private int resetPassType;

    public String getUserId() {
        return userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getResetPassType() {
        return resetPassType;
    }
}
