/*
 * Holds one alarm event's info text, number and time, all as read-only strings.
 */
package com.norverio.common.net.response;

public class GetAlarmEventListResponse {
    private String eventInfo;
    private String eventNo;
    private String eventTime;

    public String getEventInfo() {
        return eventInfo;
    }

    public String getEventNo() {
        return eventNo;
    }

    public String getEventTime() {
        return eventTime;
    }
}
