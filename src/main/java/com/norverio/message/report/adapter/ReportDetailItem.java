package com.norverio.message.report.adapter;

/**
 * One section of a plant report; the item type picks its provider.
 */
public class ReportDetailItem {
    public final int itemType;
    public ComparisonPredicationBean comparisonPredicationBean;

    public ReportDetailItem(int itemType) {
        this.itemType = itemType;
    }

    /** A series' last month, this month and the forecast for next month (kWh, as received). */
    public static class ComparisonPredicationBean {
        /** Month of the report, "yyyyMM...". */
        public String time;
        /** PV energy, else consumption (load). */
        public boolean pvEnergy;
        public String lastMonth;
        public String curMonth;
        public String oneMonthsLater;

        public ComparisonPredicationBean(String time, boolean pvEnergy, String lastMonth, String curMonth, String oneMonthsLater) {
            this.time = time;
            this.pvEnergy = pvEnergy;
            this.lastMonth = lastMonth;
            this.curMonth = curMonth;
            this.oneMonthsLater = oneMonthsLater;
        }
    }
}
