package com.norverio.common.net.response;

/**
 * A planned power outage time of the battery mode screen.
 */
public class OutagePlan {
    private String id;
    private String outageTime;

    public String getId() {
        return id;
    }

    public String getOutageTime() {
        return outageTime;
    }
}
