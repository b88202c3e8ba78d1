/*
 * One record of a start time, end time and duration, all strings; the duration is carried as
 * given, not computed from the two times.
 */
package com.norverio.common.net.response;

public class BackUpRecord {
    private String startTime;
    private String endTime;
    private String duration;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDuration() {
        return duration;
    }
}
