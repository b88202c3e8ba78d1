/*
 * Mutable holder for a charger plan's switch status, start and end times and record id, all kept
 * as strings with a getter and setter each.
 */
package com.norverio.common.net.response;

public class GetChargerPlanSettingsInfoResponse {
    /**
     * The status is text, not a number or boolean, so checking it means comparing strings.
     */
    private String switchStatus;
    /**
     * Start and end are unparsed strings; nothing here checks their format or that start comes
     * before end.
     */
    private String startTime;
    private String endTime;
    private String recordId;

    public String getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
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

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }
}
