/*
 * Holds alarm counts by state: untreated, processing and closed. Each reads 0 when unset.
 */
package com.norverio.common.net.response;

public class GetAlarmListCountInfoResponse {
    private int untreatedAlarmNum;
    private int processingAlarmNum;
    private int closedAlarmNum;

    public int getUntreatedAlarmNum() {
        return untreatedAlarmNum;
    }

    public int getProcessingAlarmNum() {
        return processingAlarmNum;
    }

    public int getClosedAlarmNum() {
        return closedAlarmNum;
    }
}
