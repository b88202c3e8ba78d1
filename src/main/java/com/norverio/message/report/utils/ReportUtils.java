package com.norverio.message.report.utils;

/**
 * Plant report types: 1 year report, 2 month report (the home menu opens last month's report
 * with type 2).
 */
public class ReportUtils {
    public static final int YEAR_REPORT = 1;
    public static final int MONTH_REPORT = 2;

    public static boolean isYearReport(int reportType) {
        return reportType == YEAR_REPORT;
    }

    public static boolean isMonthReport(int reportType) {
        return reportType == MONTH_REPORT;
    }
}
