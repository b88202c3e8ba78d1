/*
 * One phase entry: an int index plus voltage and current kept as strings. All three are settable,
 * and the class is Serializable.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChargerPhaseDataBean implements Serializable {
    private int index;
    private String volt;
    private String curr;

    /**
     * index defaults to 0 until this is called.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getVolt() {
        return volt;
    }

    public void setVolt(String volt) {
        this.volt = volt;
    }

    public String getCurr() {
        return curr;
    }

    public void setCurr(String curr) {
        this.curr = curr;
    }
}
