/*
 * Holds one plant's statistics: its identity (name, uid, type), current power, and PV, load,
 * charge and discharge energy by day, month, year and total. It also carries income and fee
 * figures, environmental totals and several int switches. Nothing is computed here. Each getter
 * returns what its setter, or a direct field write, last stored. Int fields start at 0 and String
 * and List fields at null. Energy, power and income values are kept as Strings, so any arithmetic
 * or comparison needs the caller to parse them first.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetSinglePlantStatisticsDataResponse {

    /**
     * An int, not a boolean, and the class gives no meaning to any value, so callers decide how 0,
     * 1 or other numbers are read. An instance that was never set holds 0.
     */
    private int enableShowIncome;

    public int getEnableShowIncome() {
        return enableShowIncome;
    }

    public void setEnableShowIncome(int enableShowIncome) {
        this.enableShowIncome = enableShowIncome;
    }

    /**
     * Public, yet also wrapped by accessors, so setTodayIncome and a direct write change the same
     * field. It is a separate field from incomeToday, and neither is ever copied into the other.
     */
    public String todayIncome;

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    /**
     * The unit label is kept apart from totalReduceCo2, and the class never joins or converts the
     * two, so a display must pair them itself.
     */
    private String co2UnitOfWeight;
    /**
     * The class does not attach this to any income or fee string; pairing a currency with an
     * amount is left to the caller.
     */
    private String currency;
    /**
     * incomeMonth, incomeTotal and incomeYear sit beside monthIncome and totalIncome under similar
     * names. All are independent Strings, so setting one leaves its look-alike null or stale.
     * Check which one the consumer reads before changing either.
     */
    private String incomeMonth;
    private String incomeTotal;
    private String incomeYear;
    /**
     * These five are public fields that also have getters and setters; both routes reach the same
     * storage.
     */
    public String yesterdayFee;
    public String totalFee;
    public String totalIncome;
    public String yesterdayIncome;
    public String monthIncome;
    private String monthLoadEnergy;
    private String monthPvEnergy;
    private String plantName;
    private String plantUid;
    private String powerNow;
    private String todayLoadEnergy;
    private String todayPvEnergy;
    private String totalLoadEnergy;
    /**
     * A count held as a String, so parse it before comparing: as text "10" sorts before "9".
     */
    private String totalPlantTreeNum;
    private String totalPvEnergy;
    private String totalReduceCo2;
    /**
     * An int code with no helper to interpret it; 0 when never set.
     */
    private int type;
    private String yearLoadEnergy;
    private String yearPvEnergy;
    /**
     * The getter returns this very List reference, not a copy, so changes made through it show in
     * every later call. It is null when never set.
     */
    private List<String> deviceSnList;

    /**
     * Follows the same sharing rule as deviceSnList, and the two lists are independent of each
     * other.
     */
    private List<String> moduleSnList;
    /**
     * enableLoad and enablePowerOffGuard are int switches like enableShowIncome, with no boolean
     * helper, so compare the number yourself.
     */
    private int enableLoad;
    private int enablePowerOffGuard;
    private String systemPower;
    /**
     * Its name mirrors todayIncome, but it is a distinct field with its own accessors; writing one
     * never changes the other.
     */
    private String incomeToday;

    /**
     * Charge and discharge are held only for today and in total, with no month or year variants as
     * PV and load have.
     */
    private String todayChargeEnergy;
    private String totalChargeEnergy;
    private String todayDisChargeEnergy;
    private String totalDisChargeEnergy;

    public String getCo2UnitOfWeight() {
        return co2UnitOfWeight;
    }

    public void setCo2UnitOfWeight(String co2UnitOfWeight) {
        this.co2UnitOfWeight = co2UnitOfWeight;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<String> getDeviceSnList() {
        return deviceSnList;
    }

    public void setDeviceSnList(List<String> deviceSnList) {
        this.deviceSnList = deviceSnList;
    }

    public String getIncomeMonth() {
        return incomeMonth;
    }

    public void setIncomeMonth(String incomeMonth) {
        this.incomeMonth = incomeMonth;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getIncomeYear() {
        return incomeYear;
    }

    public void setIncomeYear(String incomeYear) {
        this.incomeYear = incomeYear;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getYesterdayFee() {
        return yesterdayFee;
    }

    public void setYesterdayFee(String yesterdayFee) {
        this.yesterdayFee = yesterdayFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getMonthLoadEnergy() {
        return monthLoadEnergy;
    }

    public void setMonthLoadEnergy(String monthLoadEnergy) {
        this.monthLoadEnergy = monthLoadEnergy;
    }

    public String getMonthPvEnergy() {
        return monthPvEnergy;
    }

    public void setMonthPvEnergy(String monthPvEnergy) {
        this.monthPvEnergy = monthPvEnergy;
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

    public String getPowerNow() {
        return powerNow;
    }

    public void setPowerNow(String powerNow) {
        this.powerNow = powerNow;
    }

    public String getTodayLoadEnergy() {
        return todayLoadEnergy;
    }

    public void setTodayLoadEnergy(String todayLoadEnergy) {
        this.todayLoadEnergy = todayLoadEnergy;
    }

    public String getTodayPvEnergy() {
        return todayPvEnergy;
    }

    public void setTodayPvEnergy(String todayPvEnergy) {
        this.todayPvEnergy = todayPvEnergy;
    }

    public String getTotalLoadEnergy() {
        return totalLoadEnergy;
    }

    public void setTotalLoadEnergy(String totalLoadEnergy) {
        this.totalLoadEnergy = totalLoadEnergy;
    }

    public String getTotalPlantTreeNum() {
        return totalPlantTreeNum;
    }

    public void setTotalPlantTreeNum(String totalPlantTreeNum) {
        this.totalPlantTreeNum = totalPlantTreeNum;
    }

    public String getTotalPvEnergy() {
        return totalPvEnergy;
    }

    public void setTotalPvEnergy(String totalPvEnergy) {
        this.totalPvEnergy = totalPvEnergy;
    }

    public String getTotalReduceCo2() {
        return totalReduceCo2;
    }

    public void setTotalReduceCo2(String totalReduceCo2) {
        this.totalReduceCo2 = totalReduceCo2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getYearLoadEnergy() {
        return yearLoadEnergy;
    }

    public void setYearLoadEnergy(String yearLoadEnergy) {
        this.yearLoadEnergy = yearLoadEnergy;
    }

    public String getYearPvEnergy() {
        return yearPvEnergy;
    }

    public void setYearPvEnergy(String yearPvEnergy) {
        this.yearPvEnergy = yearPvEnergy;
    }

    public List<String> getModuleSnList() {
        return moduleSnList;
    }

    public void setModuleSnList(List<String> moduleSnList) {
        this.moduleSnList = moduleSnList;
    }

    public int getEnableLoad() {
        return enableLoad;
    }

    public void setEnableLoad(int enableLoad) {
        this.enableLoad = enableLoad;
    }

    public int getEnablePowerOffGuard() {
        return enablePowerOffGuard;
    }

    public void setEnablePowerOffGuard(int enablePowerOffGuard) {
        this.enablePowerOffGuard = enablePowerOffGuard;
    }

    public String getSystemPower() {
        return systemPower;
    }

    public void setSystemPower(String systemPower) {
        this.systemPower = systemPower;
    }

    public String getIncomeToday() {
        return incomeToday;
    }

    public void setIncomeToday(String incomeToday) {
        this.incomeToday = incomeToday;
    }

    public String getTodayChargeEnergy() {
        return todayChargeEnergy;
    }

    public void setTodayChargeEnergy(String todayChargeEnergy) {
        this.todayChargeEnergy = todayChargeEnergy;
    }

    public String getTotalChargeEnergy() {
        return totalChargeEnergy;
    }

    public void setTotalChargeEnergy(String totalChargeEnergy) {
        this.totalChargeEnergy = totalChargeEnergy;
    }

    public String getTodayDisChargeEnergy() {
        return todayDisChargeEnergy;
    }

    public void setTodayDisChargeEnergy(String todayDisChargeEnergy) {
        this.todayDisChargeEnergy = todayDisChargeEnergy;
    }

    public String getTotalDisChargeEnergy() {
        return totalDisChargeEnergy;
    }

    public void setTotalDisChargeEnergy(String totalDisChargeEnergy) {
        this.totalDisChargeEnergy = totalDisChargeEnergy;
    }
}
