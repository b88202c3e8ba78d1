/*
 * Holds one alarm event of a communication module as three strings: its number, its text and its
 * time. All three are kept exactly as received, with no parsing.
 */
package com.norverio.connection.ems.net.response;

/**
 * One alarm event of a communication module.
 */
public class GetModuleAlarmEventListResponse {
    private String eventNo;
    private String eventInfo;
    /**
     * Kept as a string; no date format is assumed here.
     */
    private String eventTime;

    public String getEventNo() {
        return eventNo;
    }

    public void setEventNo(String eventNo) {
        this.eventNo = eventNo;
    }

    public String getEventInfo() {
        return eventInfo;
    }

    public void setEventInfo(String eventInfo) {
        this.eventInfo = eventInfo;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
