/*
 * Holds a plant's month, year and total income with a shared unit, all as strings, so callers must
 * parse them before any sum.
 */
package com.norverio.common.net.response;

public class PlantTotalIncomeBean {
    private String incomeUnit;
    private String monthIncome;
    private String yearIncome;
    private String totalIncome;

    public String getIncomeUnit() {
        return incomeUnit;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public String getYearIncome() {
        return yearIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }
}
