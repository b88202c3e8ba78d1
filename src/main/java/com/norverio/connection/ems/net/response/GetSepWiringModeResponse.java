/*
 * Holds the eManager meter wiring as three codes: the wiring mode, the CT channel and the CT
 * ratio. All three are strings passed on as received, with no parsing or checks.
 */
package com.norverio.connection.ems.net.response;

/**
 * eManager meter wiring: wiring mode, CT channel and CT ratio code.
 */
public class GetSepWiringModeResponse {
    private String wire;
    private String ct;
    private String ctRatio;

    public String getWire() {
        return wire;
    }

    public void setWire(String wire) {
        this.wire = wire;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getCtRatio() {
        return ctRatio;
    }

    public void setCtRatio(String ctRatio) {
        this.ctRatio = ctRatio;
    }
}
