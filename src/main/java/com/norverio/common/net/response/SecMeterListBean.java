/*
 * Holds one phase's readings as strings, kept exactly as the server sent them. Any arithmetic or
 * comparison on them needs parsing first.
 */
package com.norverio.common.net.response;

/**
 * One phase of a second-way meter.
 */
public class SecMeterListBean {
    private String volt;
    private String curr;
    private String power;
    private String freq;
    private String powerFactor;

    public String getVolt() {
        return volt;
    }

    public String getCurr() {
        return curr;
    }

    public String getPower() {
        return power;
    }

    public String getFreq() {
        return freq;
    }

    public String getPowerFactor() {
        return powerFactor;
    }
}
