package com.norverio.connection.common.bean;

/**
 * Voltage, current and string currents of one PV input, as display text.
 */
public class PvListBean {
    private final String pv_v;
    private final String pv_a;
    private final String pv_set;

    public PvListBean(String pv_v, String pv_a, String pv_set) {
        this.pv_v = pv_v;
        this.pv_a = pv_a;
        this.pv_set = pv_set;
    }

    public String getPv_v() {
        return pv_v;
    }

    public String getPv_a() {
        return pv_a;
    }

    public String getPv_set() {
        return pv_set;
    }
}
