/*
 * Mutable snapshot of a charger's run state: a numeric status with its display name, plus current
 * power, charged energy and charge minutes as strings.
 */
package com.norverio.common.net.response;

public class GetChargerRunDataResponse {
    /**
     * The int code and chargeStatusName are set by separate setters, so nothing here keeps them
     * consistent after one of them changes.
     */
    private int chargeStatus;
    private String chargeStatusName;
    /**
     * Power, energy and minutes are strings, so arithmetic on them requires parsing first, and an
     * unset one is null.
     */
    private String powerNow;
    private String chargeEnergy;
    private String chargeMinutes;

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    public String getChargeStatusName() {
        return chargeStatusName;
    }

    public void setChargeStatusName(String chargeStatusName) {
        this.chargeStatusName = chargeStatusName;
    }

    public String getPowerNow() {
        return powerNow;
    }

    public void setPowerNow(String powerNow) {
        this.powerNow = powerNow;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public String getChargeMinutes() {
        return chargeMinutes;
    }

    public void setChargeMinutes(String chargeMinutes) {
        this.chargeMinutes = chargeMinutes;
    }
}
