/*
 * Carries one execution-strategy entry as the server returns it: the work mode, battery direction
 * and power, export and import prices each with its own currency symbol, a start and end time, an
 * execution status, and peak-shaving values and flags. Every field has a getter and setter that
 * only read or assign it, with no validation, parsing or conversion. Prices are BigDecimal while
 * power, times and peak values are plain strings, so any formatting or arithmetic happens in the
 * caller.
 */
package com.norverio.common.net.response.functionsetting;

import java.math.BigDecimal;

public class ExecutionStrategyBean {

    private String workMode;//工作模式
    private String workModeName;//工作模式名称
    private String batteryDirection;//充放电方向
    /**
     * Kept as text, so callers must parse it before comparing or summing powers.
     */
    private String batteryPower;//功率
    /**
     * BigDecimal keeps the exact decimal price; being an object it stays null until set, unlike
     * the int flags, which default to 0.
     */
    private BigDecimal exportPrice;//售电电价
    private BigDecimal importPrice;//购电电价
    /**
     * Each price carries its own symbol; nothing links these two to the currency field below, so
     * they can differ.
     */
    private String exportPriceCurrency;// 售电电价货币符号
    private String importPriceCurrency;// 购电电价货币符号
    private String scheduleReason;//策略原因
    /**
     * Start and end are unparsed strings; the class does not check their format or that start
     * comes before end.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间
    /**
     * Free text as far as this class goes; no fixed set of statuses is checked here.
     */
    private String executionStatus;//执行状态
    private String unit;//电力单位
    private String currency;//电价单位
    /**
     * As a primitive this reads 0 when the server leaves it out, so 0 cannot be told apart from a
     * missing value.
     */
    private int isPeakShavingPrice;//是否是调峰电价
    private String peakPowerPrice;//调峰电力
    /**
     * Stored independently of peakPowerPrice and peakPowerPrice2; the class never derives one from
     * another.
     */
    private String peakPowerPrice1;//调峰电力1
    private String peakPowerPrice2;//调峰电力2
    private int peakShavingTimeType;//是否是调峰时间段
    private int isShowExportPrice;//是否显示馈网电价

    public int getIsShowExportPrice() {
        return isShowExportPrice;
    }

    public void setIsShowExportPrice(int isShowExportPrice) {
        this.isShowExportPrice = isShowExportPrice;
    }

    public String getExportPriceCurrency() {
        return exportPriceCurrency;
    }

    public void setExportPriceCurrency(String exportPriceCurrency) {
        this.exportPriceCurrency = exportPriceCurrency;
    }

    public String getImportPriceCurrency() {
        return importPriceCurrency;
    }

    public void setImportPriceCurrency(String importPriceCurrency) {
        this.importPriceCurrency = importPriceCurrency;
    }

    public String getBatteryDirection() {
        return batteryDirection;
    }

    public void setBatteryDirection(String batteryDirection) {
        this.batteryDirection = batteryDirection;
    }

    public String getBatteryPower() {
        return batteryPower;
    }

    public void setBatteryPower(String batteryPower) {
        this.batteryPower = batteryPower;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExecutionStatus() {
        return executionStatus;
    }

    public void setExecutionStatus(String executionStatus) {
        this.executionStatus = executionStatus;
    }

    /**
     * Returns the stored reference, which is null when no export price was set.
     */
    public BigDecimal getExportPrice() {
        return exportPrice;
    }

    public void setExportPrice(BigDecimal exportPrice) {
        this.exportPrice = exportPrice;
    }

    public BigDecimal getImportPrice() {
        return importPrice;
    }

    public void setImportPrice(BigDecimal importPrice) {
        this.importPrice = importPrice;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getScheduleReason() {
        return scheduleReason;
    }

    public void setScheduleReason(String scheduleReason) {
        this.scheduleReason = scheduleReason;
    }

    public int getIsPeakShavingPrice() {
        return isPeakShavingPrice;
    }

    public void setIsPeakShavingPrice(int isPeakShavingPrice) {
        this.isPeakShavingPrice = isPeakShavingPrice;
    }

    public String getPeakPowerPrice() {
        return peakPowerPrice;
    }

    public void setPeakPowerPrice(String peakPowerPrice) {
        this.peakPowerPrice = peakPowerPrice;
    }

    public int getPeakShavingTimeType() {
        return peakShavingTimeType;
    }

    public void setPeakShavingTimeType(int peakShavingTimeType) {
        this.peakShavingTimeType = peakShavingTimeType;
    }

    public String getWorkModeName() {
        return workModeName;
    }

    public void setWorkModeName(String workModeName) {
        this.workModeName = workModeName;
    }

    public String getPeakPowerPrice1() {
        return peakPowerPrice1;
    }

    public void setPeakPowerPrice1(String peakPowerPrice1) {
        this.peakPowerPrice1 = peakPowerPrice1;
    }

    public String getPeakPowerPrice2() {
        return peakPowerPrice2;
    }

    public void setPeakPowerPrice2(String peakPowerPrice2) {
        this.peakPowerPrice2 = peakPowerPrice2;
    }
}
