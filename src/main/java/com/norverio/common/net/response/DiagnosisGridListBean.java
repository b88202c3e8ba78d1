/*
 * Holds one grid meter channel's readings: current, frequency, name, voltage, power and power
 * factor as strings, with the channel number as an int.
 */
package com.norverio.common.net.response;

/**
 * All measured values are strings, so any arithmetic needs parsing by the caller, and non-numeric
 * text is not rejected here.
 */
public class DiagnosisGridListBean {
    //电表电流
    private String  gridCurr;
    //电表电网频率
    private String   gridFreq;
    //电表名称
    private String   gridName;
    //电表路数
    private int  gridNo;
    //电表单路功率
    private String  gridPowerWatt;
    //电表电网电压
    private  String gridVolt;
    //电表单路功率因数
    private String   powerFactor;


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

    /**
     * An int that defaults to 0 when absent; nothing here checks that numbers are unique across a
     * list.
     */
    public int getGridNo() {
        return gridNo;
    }

    public void setGridNo(int gridNo) {
        this.gridNo = gridNo;
    }

    /**
     * Per-channel power; this class does not add channels together to form any total.
     */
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
