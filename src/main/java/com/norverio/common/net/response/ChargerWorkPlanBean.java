/*
 * Describes a charger's work mode with its name and tip text, an edit flag, a maximum charge power
 * string and a plan count, all read-only.
 */
package com.norverio.common.net.response;

public class ChargerWorkPlanBean {
    private int chargerWorkMode;
    private String chargerWorkModeName;
    private String chargerWorkModeTips;
    /**
     * The edit permission is an int rather than a boolean, and an unset field reads 0.
     */
    private int enableEditChargerWorkMode;
    private String maxChargePower;
    private int chargerPlanCount;

    public int getChargerWorkMode() {
        return chargerWorkMode;
    }

    public String getChargerWorkModeName() {
        return chargerWorkModeName;
    }

    public String getChargerWorkModeTips() {
        return chargerWorkModeTips;
    }

    public int getEnableEditChargerWorkMode() {
        return enableEditChargerWorkMode;
    }

    public String getMaxChargePower() {
        return maxChargePower;
    }

    public int getChargerPlanCount() {
        return chargerPlanCount;
    }
}
