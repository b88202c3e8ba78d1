/*
 * Holds the same start and end pair, but fixed by the constructor: there are no setters, and the
 * class is not Serializable.
 */
package com.norverio.common.net.response;

public class AutoUpgradeTimeSetting {
    private String startTime;
    private String endTime;

    public AutoUpgradeTimeSetting(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
