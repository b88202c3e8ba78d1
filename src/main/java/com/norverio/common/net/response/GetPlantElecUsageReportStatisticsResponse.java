/*
 * Holds three counters for electricity usage reports, read, unread and total, as plain ints with
 * accessors; nothing checks that readNum plus unReadNum equals totalReportNum.
 */
package com.norverio.common.net.response;

public class GetPlantElecUsageReportStatisticsResponse {

    private int readNum;
    private int totalReportNum;
    private int unReadNum;

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getTotalReportNum() {
        return totalReportNum;
    }

    public void setTotalReportNum(int totalReportNum) {
        this.totalReportNum = totalReportNum;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
