/*
 * Holds the eManager upload interval as a code string, passed on without parsing or range checks.
 */
package com.norverio.connection.ems.net.response;

/**
 * eManager data upload interval code.
 */
public class GetReportCycleResponse {
    private String reportCycle;

    public String getReportCycle() {
        return reportCycle;
    }

    public void setReportCycle(String reportCycle) {
        this.reportCycle = reportCycle;
    }
}
