/*
 * Holds one grid phase's readings in a secondary diagnosis: current, frequency, power, voltage and
 * power factor as strings, plus a display name and an int phase number. Instances make up
 * SecEnergyPowerBean's gridList.
 */
package com.norverio.common.net.response;

public class SecDiagnosisGridBean{

    /**
     * gridCurr : 0.000
     * gridFreq : 0.00
     * gridName : 相位L1
     * gridNo : 1
     * gridPowerWatt : 0.00
     * gridVolt : 0.00
     * powerFactor : 0.00
     */

    private String gridCurr;
    /**
     * The strings keep the server's formatting, three decimals for current and two for the others
     * in the sample, so parse them before comparing.
     */
    private String gridFreq;
    private String gridName;
    /**
     * Starts at 1 in the sample, matching the phase named L1. It is the value to sort or key
     * phases by, since gridName is display text.
     */
    private int gridNo;
    private String gridPowerWatt;
    private String gridVolt;
    private String powerFactor;

    public String getGridCurr() {
        return gridCurr;
    }

    public void setGridCurr(String gridCurr) {
        this.gridCurr = gridCurr;
    }

    public String getGridFreq() {
        return gridFreq;
    }

    public void setGridFreq(String gridFreq) {
        this.gridFreq = gridFreq;
    }

    public String getGridName() {
        return gridName;
    }

    public void setGridName(String gridName) {
        this.gridName = gridName;
    }

    public int getGridNo() {
        return gridNo;
    }

    public void setGridNo(int gridNo) {
        this.gridNo = gridNo;
    }

    public String getGridPowerWatt() {
        return gridPowerWatt;
    }

    public void setGridPowerWatt(String gridPowerWatt) {
        this.gridPowerWatt = gridPowerWatt;
    }

    public String getGridVolt() {
        return gridVolt;
    }

    public void setGridVolt(String gridVolt) {
        this.gridVolt = gridVolt;
    }

    public String getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }
}
