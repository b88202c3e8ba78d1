/*
 * Holds a plant's savings summary: daily, monthly and total savings, running days, monthly average
 * costs, savings and rates for two saving schemes, an extra-saving figure, a bill type and monthly
 * peak-power values. Every field has a plain getter and setter; the only logic is isPeakingBill,
 * which turns the bill type code into a boolean. It implements Serializable, so an instance can be
 * written through Java serialization. After default construction the numeric fields are 0 and the
 * strings are null.
 */
package com.norverio.common.net.response.functionsetting;

import java.io.Serializable;

public class PlantSavingCountBean implements Serializable {

    /** 月累计收益 */
    private double monthSaving;
    /** 运行天数 */
    private int runningDays;
    /** 累计收益 */
    private double totalSaving;
    /** 昨日收益 */
    private double yesterdaySaving;
    /** 货币单位类型 */
    private String currency;
    /** PV2成本，单位：元/kWh */
    private double monthAvgAiCost;
    /** 峰谷优化月均收益 */
    private double monthAvgStorageSaving;
    /** PV2 月均收益 */
    private double monthAvgAiSaving;
    /** 峰谷优化月均收益率，单位：% */
    private double monthAvgStorageSavingRate;
    /** 本月平均无PV2成本，单位：元/kWh */
    private double monthAvgNoPvCost;

    /** PV2月均收益率单位：% */
    private double monthAvgAiSavingRate;
    /** 峰谷优化成本，单位：元/kWh */
    private double monthAvgStorageCost;
    /** 本月PV2月均节省收益百分比，单位：x%,用于拼接文案 */
    private double monthAvgExtraSavingRate;
    /** 本月PV2月均额外节省收益 */
    private double monthAvgAiExtraSaving;
    /** 1：详单账单模式 ; 2:峰谷账单模式 */
    private int billType;

    /**  月度最大需量 */
    private String monthPeakPower;
    /**  需量次数 */
    private int peakPowerNum;

    /**  尖峰期月度最大需量  */
    private String monthPeakPower1;
    /**  平峰期月度最大需量  */
    private String monthPeakPower2;

    /**
     * Stored as a double, so money values carry binary rounding; format them before display rather
     * than comparing exact amounts.
     */
    public double getMonthAvgAiExtraSaving() {
        return monthAvgAiExtraSaving;
    }

    public void setMonthAvgAiExtraSaving(double monthAvgAiExtraSaving) {
        this.monthAvgAiExtraSaving = monthAvgAiExtraSaving;
    }

    public double getMonthAvgStorageCost() {
        return monthAvgStorageCost;
    }

    public void setMonthAvgStorageCost(double monthAvgStorageCost) {
        this.monthAvgStorageCost = monthAvgStorageCost;
    }

    public double getMonthAvgNoPvCost() {
        return monthAvgNoPvCost;
    }

    public void setMonthAvgNoPvCost(double monthAvgNoPvCost) {
        this.monthAvgNoPvCost = monthAvgNoPvCost;
    }

    /**
     * Already a percentage as sent, so 12.5 means 12.5 percent; divide by 100 before using it as a
     * factor.
     */
    public double getMonthAvgAiSavingRate() {
        return monthAvgAiSavingRate;
    }

    public void setMonthAvgAiSavingRate(double monthAvgAiSavingRate) {
        this.monthAvgAiSavingRate = monthAvgAiSavingRate;
    }

    public double getMonthAvgAiSaving() {
        return monthAvgAiSaving;
    }

    public void setMonthAvgAiSaving(double monthAvgAiSaving) {
        this.monthAvgAiSaving = monthAvgAiSaving;
    }

    public double getMonthAvgStorageSaving() {
        return monthAvgStorageSaving;
    }

    public void setMonthAvgStorageSaving(double monthAvgStorageSaving) {
        this.monthAvgStorageSaving = monthAvgStorageSaving;
    }

    public double getMonthAvgAiCost() {
        return monthAvgAiCost;
    }

    public void setMonthAvgAiCost(double monthAvgAiCost) {
        this.monthAvgAiCost = monthAvgAiCost;
    }

    /**
     * The amounts in this class carry no unit of their own, so display code must pair them with
     * this currency string.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getMonthAvgExtraSavingRate() {
        return monthAvgExtraSavingRate;
    }

    public void setMonthAvgExtraSavingRate(double monthAvgExtraSavingRate) {
        this.monthAvgExtraSavingRate = monthAvgExtraSavingRate;
    }

    public double getMonthAvgStorageSavingRate() {
        return monthAvgStorageSavingRate;
    }

    public void setMonthAvgStorageSavingRate(double monthAvgStorageSavingRate) {
        this.monthAvgStorageSavingRate = monthAvgStorageSavingRate;
    }

    public double getMonthSaving() {
        return monthSaving;
    }

    public void setMonthSaving(double monthSaving) {
        this.monthSaving = monthSaving;
    }

    /**
     * Whole days as an int; it defaults to 0 when the server omits it.
     */
    public int getRunningDays() {
        return runningDays;
    }

    public void setRunningDays(int runningDays) {
        this.runningDays = runningDays;
    }

    public double getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(double totalSaving) {
        this.totalSaving = totalSaving;
    }

    public double getYesterdaySaving() {
        return yesterdaySaving;
    }

    public void setYesterdaySaving(double yesterdaySaving) {
        this.yesterdaySaving = yesterdaySaving;
    }

    /**
     * Returns the raw code; callers that need the peak-valley check use isPeakingBill instead of
     * comparing the number themselves.
     */
    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    /**
     * Peak power values are strings, so any numeric use needs parsing by the caller.
     */
    public String getMonthPeakPower() {
        return monthPeakPower;
    }

    public void setMonthPeakPower(String monthPeakPower) {
        this.monthPeakPower = monthPeakPower;
    }

    /**
     * True only for bill type 2: a value of 2 gives true, while 1, an unset 0 or any other number
     * gives false.
     */
    public boolean isPeakingBill(){
        return 2 == billType;
    }

    /**
     * The count is stored as an int and is not derived from the peak power strings.
     */
    public int getPeakPowerNum() {
        return peakPowerNum;
    }

    public void setPeakPowerNum(int peakPowerNum) {
        this.peakPowerNum = peakPowerNum;
    }

    /**
     * The two period-specific peak values are kept next to monthPeakPower but are not computed
     * from it.
     */
    public String getMonthPeakPower1() {
        return monthPeakPower1;
    }

    public void setMonthPeakPower1(String monthPeakPower1) {
        this.monthPeakPower1 = monthPeakPower1;
    }

    public String getMonthPeakPower2() {
        return monthPeakPower2;
    }

    public void setMonthPeakPower2(String monthPeakPower2) {
        this.monthPeakPower2 = monthPeakPower2;
    }
}
