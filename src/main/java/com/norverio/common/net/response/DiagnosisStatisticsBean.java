/*
 * Holds total, normal and error counts. Nothing here checks that normal plus error equals total.
 */
package com.norverio.common.net.response;

public class DiagnosisStatisticsBean {
    private int totalCount;
    private int normalCount;
    private int errorCount;

    public int getTotalCount() {
        return totalCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getErrorCount() {
        return errorCount;
    }
}
