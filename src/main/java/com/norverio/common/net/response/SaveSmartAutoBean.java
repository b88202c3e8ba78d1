package com.norverio.common.net.response;

/**
 * Answer of saving a smart scene. status 1 or 2 means a price must be set first (see message).
 */
public class SaveSmartAutoBean {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
