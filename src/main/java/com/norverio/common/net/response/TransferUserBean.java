package com.norverio.common.net.response;

/**
 * Answer of checking the target user of a plant transfer.
 */
public class TransferUserBean {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
