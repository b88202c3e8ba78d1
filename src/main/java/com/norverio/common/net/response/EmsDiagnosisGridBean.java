/*
 * Mutable record for one grid entry in a diagnosis result: a name, an int number, and current,
 * frequency, power, voltage and power factor kept as strings. No value is parsed or checked, so
 * unset strings read as null.
 */
package com.norverio.common.net.response;

public class EmsDiagnosisGridBean {

    private String gridCurr;
    private String gridFreq;
    private String gridName;
    /**
     * gridNo reads as 0 when never set, which looks the same as an explicit 0, and gridName is
     * separate text that is not built from it.
     */
    private int gridNo;
    private String gridPowerWatt;
    private String gridVolt;
    /**
     * powerFactor has the same name and String type as in EmsDiagnosisPvListBean, but the classes
     * are unrelated.
     */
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
