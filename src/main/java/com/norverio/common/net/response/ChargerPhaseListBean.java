/*
 * Holds one phase reading: an index, plus voltage and current kept as strings. All three can only
 * be read through getters.
 */
package com.norverio.common.net.response;

public class ChargerPhaseListBean {
    private int index;
    private String volt;
    private String curr;

    public int getIndex() {
        return index;
    }

    public String getVolt() {
        return volt;
    }

    public String getCurr() {
        return curr;
    }
}
