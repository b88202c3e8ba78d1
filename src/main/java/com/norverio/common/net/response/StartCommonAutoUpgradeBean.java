package com.norverio.common.net.response;

/**
 * Answer of starting an upgrade. status 0 started it (autoUpgradeNo tracks the progress), else
 * tips tells why not.
 */
public class StartCommonAutoUpgradeBean {
    private int status;
    private String autoUpgradeNo;
    private String tips;

    public int getStatus() {
        return status;
    }

    public String getAutoUpgradeNo() {
        return autoUpgradeNo;
    }

    public String getTips() {
        return tips;
    }
}
