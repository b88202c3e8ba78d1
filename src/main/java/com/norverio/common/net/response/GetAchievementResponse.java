/*
 * Carries a plant's name and user picture with totals for generated energy, income, trees planted
 * and CO2 reduced, each paired with a unit or currency string where one is given. All fields are
 * read-only.
 */
package com.norverio.common.net.response;

/**
 * A plant's achievements: what it generated and earned in total and what that saved.
 */
public class GetAchievementResponse {
    private String plantName;
    private String userHead;
    /**
     * Each total is a string with its unit in a separate field, so a value must be shown with its
     * matching getter, for example getTotalPvEnergy with getTotalPvEnergyUnit.
     */
    private String totalPvEnergy;
    private String totalPvEnergyUnit;
    private String totalIncome;
    private String currency;
    /**
     * The tree count is also a string, not a number.
     */
    private String totalPlantTreeNum;
    private String totalReduceCo2;
    private String co2UnitOfWeight;

    public String getPlantName() {
        return plantName;
    }

    public String getUserHead() {
        return userHead;
    }

    public String getTotalPvEnergy() {
        return totalPvEnergy;
    }

    public String getTotalPvEnergyUnit() {
        return totalPvEnergyUnit;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTotalPlantTreeNum() {
        return totalPlantTreeNum;
    }

    public String getTotalReduceCo2() {
        return totalReduceCo2;
    }

    public String getCo2UnitOfWeight() {
        return co2UnitOfWeight;
    }
}
