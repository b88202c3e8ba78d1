/*
 * Mutable record for one PV entry in a diagnosis result, holding number, current, power, voltage
 * and power factor, all as strings with no parsing or checks.
 */
package com.norverio.common.net.response;

public class EmsDiagnosisPvListBean {

    private String powerFactor;
    private String pvCurr;
    /**
     * pvNo is a String, unlike the int gridNo and genNo. Ordering PV entries by this field
     * therefore compares text, so "10" sorts before "2" unless both are parsed first.
     */
    private String pvNo;
    private String pvPower;
    private String pvVolt;

    public String getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public String getPvNo() {
        return pvNo;
    }

    public void setPvNo(String pvNo) {
        this.pvNo = pvNo;
    }

    public String getPvCurr() {
        return pvCurr;
    }

    public void setPvCurr(String pvCurr) {
        this.pvCurr = pvCurr;
    }

    public String getPvPower() {
        return pvPower;
    }

    public void setPvPower(String pvPower) {
        this.pvPower = pvPower;
    }

    public String getPvVolt() {
        return pvVolt;
    }

    public void setPvVolt(String pvVolt) {
        this.pvVolt = pvVolt;
    }
}
