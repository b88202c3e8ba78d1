/*
 * Holds a meter phase diagnosis: a single-phase-meter flag and, for each of the three phases R, S
 * and T, a meter result code and a phase status code, all as ints.
 */
package com.norverio.common.net.response;

public class RepairDeviceDiagnosisBean {

    /**
     * ifSinglePhaseMeter : 0
     * meterPhaseResultR : 0
     * meterPhaseResultS : 0
     * meterPhaseResultT : 0
     * phaseStatusR : 4
     * phaseStatusS : 4
     * phaseStatusT : 4
     */

    private int ifSinglePhaseMeter;
    /**
     * No meanings for the result or status codes are defined in this class. The sample shows
     * results of 0 and statuses of 4.
     */
    private int meterPhaseResultR;
    private int meterPhaseResultS;
    private int meterPhaseResultT;
    private int phaseStatusR;
    private int phaseStatusS;
    private int phaseStatusT;

    /**
     * All seven fields default to 0 when absent, so a missing value reads the same as code 0.
     */
    public int getIfSinglePhaseMeter() {
        return ifSinglePhaseMeter;
    }

    public void setIfSinglePhaseMeter(int ifSinglePhaseMeter) {
        this.ifSinglePhaseMeter = ifSinglePhaseMeter;
    }

    public int getMeterPhaseResultR() {
        return meterPhaseResultR;
    }

    public void setMeterPhaseResultR(int meterPhaseResultR) {
        this.meterPhaseResultR = meterPhaseResultR;
    }

    public int getMeterPhaseResultS() {
        return meterPhaseResultS;
    }

    public void setMeterPhaseResultS(int meterPhaseResultS) {
        this.meterPhaseResultS = meterPhaseResultS;
    }

    public int getMeterPhaseResultT() {
        return meterPhaseResultT;
    }

    public void setMeterPhaseResultT(int meterPhaseResultT) {
        this.meterPhaseResultT = meterPhaseResultT;
    }

    public int getPhaseStatusR() {
        return phaseStatusR;
    }

    public void setPhaseStatusR(int phaseStatusR) {
        this.phaseStatusR = phaseStatusR;
    }

    public int getPhaseStatusS() {
        return phaseStatusS;
    }

    public void setPhaseStatusS(int phaseStatusS) {
        this.phaseStatusS = phaseStatusS;
    }

    public int getPhaseStatusT() {
        return phaseStatusT;
    }

    public void setPhaseStatusT(int phaseStatusT) {
        this.phaseStatusT = phaseStatusT;
    }
}
