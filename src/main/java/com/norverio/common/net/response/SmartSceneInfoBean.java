package com.norverio.common.net.response;

/**
 * One smart scene of the list. status 1 is on.
 */
public class SmartSceneInfoBean {
    private String id;
    private String name;
    private int status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
