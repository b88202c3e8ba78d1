package com.norverio.connection.diagnosis.response;

/**
 * Count of the stored SEC diagnosis reports, all and with problems.
 */
public class ReportStatistics {
    private int total;
    private int abnormalCount;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAbnormalCount() {
        return abnormalCount;
    }

    public void setAbnormalCount(int abnormalCount) {
        this.abnormalCount = abnormalCount;
    }
}
