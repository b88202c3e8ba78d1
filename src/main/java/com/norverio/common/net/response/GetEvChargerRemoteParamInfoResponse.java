/*
 * Mutable set of remote charging parameters for an EV charger: an int work mode, a charge power
 * with its unit and its min and max bounds, a charge energy with its unit, a car use time, and a
 * list of charge time strings. Each field has a plain getter and setter that performs no checks.
 */
package com.norverio.common.net.response;

import java.util.List;

public class GetEvChargerRemoteParamInfoResponse {
    private int workMode;
    private String chargePower;
    private String powerUnit;
    /**
     * The bounds are strings, so checking chargePower against them needs parsing, and no setter
     * here enforces powerMin <= chargePower <= powerMax.
     */
    private String powerMin;
    private String powerMax;
    private String chargeEnergy;
    private String chargeUnit;
    private String useCarTime;

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public String getChargePower() {
        return chargePower;
    }

    public void setChargePower(String chargePower) {
        this.chargePower = chargePower;
    }

    public String getPowerUnit() {
        return powerUnit;
    }

    public void setPowerUnit(String powerUnit) {
        this.powerUnit = powerUnit;
    }

    public String getPowerMin() {
        return powerMin;
    }

    public void setPowerMin(String powerMin) {
        this.powerMin = powerMin;
    }

    public String getPowerMax() {
        return powerMax;
    }

    public void setPowerMax(String powerMax) {
        this.powerMax = powerMax;
    }

    public String getChargeEnergy() {
        return chargeEnergy;
    }

    public void setChargeEnergy(String chargeEnergy) {
        this.chargeEnergy = chargeEnergy;
    }

    public String getChargeUnit() {
        return chargeUnit;
    }

    public void setChargeUnit(String chargeUnit) {
        this.chargeUnit = chargeUnit;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }
    /**
     * Declared after the methods, but field order has no effect; the list reference is stored and
     * returned as given, so changes made through either side are shared.
     */
    private List<String> chargeTimeList;

    public List<String> getChargeTimeList() {
        return chargeTimeList;
    }

    public void setChargeTimeList(List<String> chargeTimeList) {
        this.chargeTimeList = chargeTimeList;
    }
}
