/*
 * Holds one page of reports returned by getSecReport, together with a total. The list screen reads
 * only list and treats a null list as empty.
 */
package com.norverio.connection.diagnosis.response;

import java.util.List;

/**
 * One page of stored SEC diagnosis reports.
 */
public class GetSecReportResponse {
    /**
     * Total from the page reply; the list screen takes its title count from the separate count
     * request instead.
     */
    private int total;
    private List<ReportDetail> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ReportDetail> getList() {
        return list;
    }

    public void setList(List<ReportDetail> list) {
        this.list = list;
    }
}
