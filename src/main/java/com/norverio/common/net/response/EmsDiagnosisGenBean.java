/*
 * Mutable record for one generator entry in a diagnosis result: an int genNo plus current,
 * frequency, power and voltage kept as strings. It has only getters and setters, so unset readings
 * come back null and genNo comes back 0.
 */
package com.norverio.common.net.response;

public class EmsDiagnosisGenBean {

    private String genCurr;
    private String genFreq;
    /**
     * genNo is an int, whereas EmsDiagnosisPvListBean keeps its number as a String.
     */
    private int genNo;
    private String genPowerWatt;
    private String genVolt;

    public String getGenCurr() {
        return genCurr;
    }

    public void setGenCurr(String genCurr) {
        this.genCurr = genCurr;
    }

    public String getGenFreq() {
        return genFreq;
    }

    public void setGenFreq(String genFreq) {
        this.genFreq = genFreq;
    }

    public int getGenNo() {
        return genNo;
    }

    public void setGenNo(int genNo) {
        this.genNo = genNo;
    }

    public String getGenPowerWatt() {
        return genPowerWatt;
    }

    public void setGenPowerWatt(String genPowerWatt) {
        this.genPowerWatt = genPowerWatt;
    }

    public String getGenVolt() {
        return genVolt;
    }

    public void setGenVolt(String genVolt) {
        this.genVolt = genVolt;
    }
}
