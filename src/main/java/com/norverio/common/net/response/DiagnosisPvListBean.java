/*
 * Holds one PV input's number plus its power factor, current, power and voltage as strings, with
 * plain accessors.
 */
package com.norverio.common.net.response;

public class DiagnosisPvListBean {
    private String   powerFactor;
    /**
     * The only int field, so it defaults to 0 while the string fields default to null.
     */
    private int pvNo;
    private String   pvCurr;
    /**
     * Per-input power as text; callers parse it before summing or comparing.
     */
    private String   pvPower;
    private String   pvVolt;

    public String getPowerFactor() {
        return powerFactor;
    }

    public void setPowerFactor(String powerFactor) {
        this.powerFactor = powerFactor;
    }

    public int getPvNo() {
        return pvNo;
    }

    public void setPvNo(int pvNo) {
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
