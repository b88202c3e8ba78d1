/*
 * Read-only holder for one generator reading. Nothing in the class writes its fields, so each one
 * the reply omits stays null, or 0 for status. Every measurement is kept as text, so any sum or
 * comparison first needs parsing, and the getters return the text unchanged.
 */
package com.norverio.common.data.module;

/**
 * Diesel generator detail: status, total power in W and the voltage, current, frequency, active
 * and apparent power of phases R, S and T, all as the server sends them. associateDeviceSn may list
 * several serials separated by commas.
 */
public class DieselDetailBean {
    private String updateTime;
    private int status;
    private String powerWatt;
    private String associateDeviceSn;
    /**
     * Each phase has the same five values in the same order, and the S and T groups below mirror
     * this R group field for field.
     */
    private String rGenVolt;
    private String rGenCurr;
    private String rGenFreq;
    private String rGenPowerWatt;
    private String rGenPowerVA;
    private String sGenVolt;
    private String sGenCurr;
    private String sGenFreq;
    private String sGenPowerWatt;
    private String sGenPowerVA;
    private String tGenVolt;
    private String tGenCurr;
    private String tGenFreq;
    private String tGenPowerWatt;
    private String tGenPowerVA;

    public String getUpdateTime() {
        return updateTime;
    }

    public int getStatus() {
        return status;
    }

    public String getPowerWatt() {
        return powerWatt;
    }

    public String getAssociateDeviceSn() {
        return associateDeviceSn;
    }

    /**
     * The lowercase letter after get matches the JavaBeans rule for names whose second letter is
     * upper case. getrGenVolt maps to the property rGenVolt, while getRGenVolt would map to
     * RGenVolt, so keep this form for tools that read properties by getter.
     */
    public String getrGenVolt() {
        return rGenVolt;
    }

    public String getrGenCurr() {
        return rGenCurr;
    }

    public String getrGenFreq() {
        return rGenFreq;
    }

    public String getrGenPowerWatt() {
        return rGenPowerWatt;
    }

    public String getrGenPowerVA() {
        return rGenPowerVA;
    }

    public String getsGenVolt() {
        return sGenVolt;
    }

    public String getsGenCurr() {
        return sGenCurr;
    }

    public String getsGenFreq() {
        return sGenFreq;
    }

    public String getsGenPowerWatt() {
        return sGenPowerWatt;
    }

    public String getsGenPowerVA() {
        return sGenPowerVA;
    }

    public String gettGenVolt() {
        return tGenVolt;
    }

    public String gettGenCurr() {
        return tGenCurr;
    }

    public String gettGenFreq() {
        return tGenFreq;
    }

    public String gettGenPowerWatt() {
        return tGenPowerWatt;
    }

    public String gettGenPowerVA() {
        return tGenPowerVA;
    }
}
