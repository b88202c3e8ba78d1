/*
 * Carries one plant report: plant and user identifiers, time bounds, energy totals and averages,
 * and chart series for load and PV energy by day and by month. Most figures are kept as Strings
 * rather than numbers, so any arithmetic needs parsing first. Each series is a DayListBean or
 * MonthListBean that holds two parallel lists, one of labels and one of Float values. The only
 * logic is isEnableLoad, which turns the enableLoad int into a boolean; all other members just
 * store and return values.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetPlantReportResponse {

    /**
     * These energy figures are Strings, so an empty or non-numeric value passes through unchanged
     * and will only fail once a caller parses it.
     */
    private String batteryChargingFromGrid;
    private String batteryChargingFromPv;
    private String batteryChargingFromPvRank;
    /**
     * The unit text is kept apart from totalReduceCo2, so showing that total with its unit takes
     * both fields.
     */
    private String co2UnitOfWeight;

    /**
     * days and months are single Strings, not lists; the chart labels live in the list beans
     * below.
     */
    private String days;
    /**
     * A single String, not a list, even though the name is plural.
     */
    private String deviceSns;
    private String endTime;
    private String loadDayAverage;
    private String loadLastMonth;
    private String loadMonthAverage;
    private String loadOneMonthsLater;
    private String loadThis;
    private String months;
    private String plantName;
    private String plantUid;
    private String pvEnergyDayAverage;
    private String pvEnergyLastMonth;
    private String pvEnergyMonthAverage;
    private String pvEnergyOneMonthsLater;
    private String pvEnergyThis;
    /**
     * Stored and returned as is; no other member reads it.
     */
    private String sajLogo;
    private String startTime;
    private String time;
    private String totalPlantTreeNum;
    private String totalReduceCo2;
    private String userHead;
    private String userUid;
    /**
     * The day load series and the day PV energy series share the DayListBean type, and the month
     * series share MonthListBean.
     */
    private DayListBean dayLoadList;
    private DayListBean dayPvEnergyList;
    private MonthListBean monthLoadList;
    private MonthListBean monthPvEnergyList;
    /**
     * Read through getIsCompleted; no boolean helper exists for it.
     */
    private int isCompleted;
    /**
     * A raw int; no member of this class branches on it.
     */
    private int reportType;
    private int plantType;
    /**
     * Read as a raw int by getEnableLoad or as a boolean by isEnableLoad.
     */
    private int enableLoad;

    public String getBatteryChargingFromGrid() {
        return batteryChargingFromGrid;
    }

    public void setBatteryChargingFromGrid(String batteryChargingFromGrid) {
        this.batteryChargingFromGrid = batteryChargingFromGrid;
    }

    public String getBatteryChargingFromPv() {
        return batteryChargingFromPv;
    }

    public void setBatteryChargingFromPv(String batteryChargingFromPv) {
        this.batteryChargingFromPv = batteryChargingFromPv;
    }

    public String getBatteryChargingFromPvRank() {
        return batteryChargingFromPvRank;
    }

    public void setBatteryChargingFromPvRank(String batteryChargingFromPvRank) {
        this.batteryChargingFromPvRank = batteryChargingFromPvRank;
    }

    public String getCo2UnitOfWeight() {
        return co2UnitOfWeight;
    }

    public void setCo2UnitOfWeight(String co2UnitOfWeight) {
        this.co2UnitOfWeight = co2UnitOfWeight;
    }

    public int getEnableLoad() {
        return enableLoad;
    }

    public void setEnableLoad(int enableLoad) {
        this.enableLoad = enableLoad;
    }

    /**
     * True only for exactly 1: an unset field (0), 2 or -1 all give false.
     */
    public boolean isEnableLoad(){
        return enableLoad==1;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getDeviceSns() {
        return deviceSns;
    }

    public void setDeviceSns(String deviceSns) {
        this.deviceSns = deviceSns;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLoadDayAverage() {
        return loadDayAverage;
    }

    public void setLoadDayAverage(String loadDayAverage) {
        this.loadDayAverage = loadDayAverage;
    }

    public String getLoadLastMonth() {
        return loadLastMonth;
    }

    public void setLoadLastMonth(String loadLastMonth) {
        this.loadLastMonth = loadLastMonth;
    }

    public String getLoadMonthAverage() {
        return loadMonthAverage;
    }

    public void setLoadMonthAverage(String loadMonthAverage) {
        this.loadMonthAverage = loadMonthAverage;
    }

    public String getLoadOneMonthsLater() {
        return loadOneMonthsLater;
    }

    public void setLoadOneMonthsLater(String loadOneMonthsLater) {
        this.loadOneMonthsLater = loadOneMonthsLater;
    }

    public String getLoadThis() {
        return loadThis;
    }

    public void setLoadThis(String loadThis) {
        this.loadThis = loadThis;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getPlantName() {
        return plantName;
    }

    public void setPlantName(String plantName) {
        this.plantName = plantName;
    }

    public String getPlantUid() {
        return plantUid;
    }

    public void setPlantUid(String plantUid) {
        this.plantUid = plantUid;
    }

    public String getPvEnergyDayAverage() {
        return pvEnergyDayAverage;
    }

    public void setPvEnergyDayAverage(String pvEnergyDayAverage) {
        this.pvEnergyDayAverage = pvEnergyDayAverage;
    }

    public String getPvEnergyLastMonth() {
        return pvEnergyLastMonth;
    }

    public void setPvEnergyLastMonth(String pvEnergyLastMonth) {
        this.pvEnergyLastMonth = pvEnergyLastMonth;
    }

    public String getPvEnergyMonthAverage() {
        return pvEnergyMonthAverage;
    }

    public void setPvEnergyMonthAverage(String pvEnergyMonthAverage) {
        this.pvEnergyMonthAverage = pvEnergyMonthAverage;
    }

    public String getPvEnergyOneMonthsLater() {
        return pvEnergyOneMonthsLater;
    }

    public void setPvEnergyOneMonthsLater(String pvEnergyOneMonthsLater) {
        this.pvEnergyOneMonthsLater = pvEnergyOneMonthsLater;
    }

    public String getPvEnergyThis() {
        return pvEnergyThis;
    }

    public void setPvEnergyThis(String pvEnergyThis) {
        this.pvEnergyThis = pvEnergyThis;
    }

    public String getSajLogo() {
        return sajLogo;
    }

    public void setSajLogo(String sajLogo) {
        this.sajLogo = sajLogo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * A separate String from startTime and endTime; none of the three is parsed or compared here.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTotalPlantTreeNum() {
        return totalPlantTreeNum;
    }

    public void setTotalPlantTreeNum(String totalPlantTreeNum) {
        this.totalPlantTreeNum = totalPlantTreeNum;
    }

    public String getTotalReduceCo2() {
        return totalReduceCo2;
    }

    public void setTotalReduceCo2(String totalReduceCo2) {
        this.totalReduceCo2 = totalReduceCo2;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserUid() {
        return userUid;
    }

    public void setUserUid(String userUid) {
        this.userUid = userUid;
    }

    public int getPlantType() {
        return plantType;
    }

    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    public DayListBean getDayLoadList() {
        return dayLoadList;
    }

    public void setDayLoadList(DayListBean dayLoadList) {
        this.dayLoadList = dayLoadList;
    }

    public DayListBean getDayPvEnergyList() {
        return dayPvEnergyList;
    }

    public void setDayPvEnergyList(DayListBean dayPvEnergyList) {
        this.dayPvEnergyList = dayPvEnergyList;
    }

    public MonthListBean getMonthLoadList() {
        return monthLoadList;
    }

    public void setMonthLoadList(MonthListBean monthLoadList) {
        this.monthLoadList = monthLoadList;
    }

    public MonthListBean getMonthPvEnergyList() {
        return monthPvEnergyList;
    }

    public void setMonthPvEnergyList(MonthListBean monthPvEnergyList) {
        this.monthPvEnergyList = monthPvEnergyList;
    }

    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    /**
     * Two parallel lists: day.get(i) labels value.get(i), for example day ["01","02"] with value
     * [3.5, 4.0] pairs "01" with 3.5. Nothing checks that the lists have the same length.
     */
    public static class DayListBean {
        private List<String> day;
        /**
         * Boxed Floats, so an element may be null, and unboxing a null element into a float throws
         * NullPointerException.
         */
        private List<Float> value;

        public List<String> getDay() {
            return day;
        }

        public void setDay(List<String> day) {
            this.day = day;
        }

        public List<Float> getValue() {
            return value;
        }

        public void setValue(List<Float> value) {
            this.value = value;
        }
    }

    /**
     * Same layout as DayListBean, with month labels in place of days; nothing checks that the two
     * lists match in length.
     */
    public static class MonthListBean {
        private List<String> month;
        private List<Float> value;

        public List<String> getMonth() {
            return month;
        }

        public void setMonth(List<String> month) {
            this.month = month;
        }

        public List<Float> getValue() {
            return value;
        }

        public void setValue(List<Float> value) {
            this.value = value;
        }
    }
}
