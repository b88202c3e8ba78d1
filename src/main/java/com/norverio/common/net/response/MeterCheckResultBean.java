package com.norverio.common.net.response;

/**
 * Result of the meter check of a device diagnosis; status 3 means the check found a fault.
 */
public class MeterCheckResultBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
