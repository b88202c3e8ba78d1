package com.norverio.connection.ble.data;

/**
 * One time period of a work strategy, start and end as "HH:mm"; a new period has neither yet.
 */
public class WorkTimeBean {
    private String startTime;
    private String endTime;

    public WorkTimeBean() {
    }

    public WorkTimeBean(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
