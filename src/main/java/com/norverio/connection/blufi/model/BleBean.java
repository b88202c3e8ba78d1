/*
 * Holds a numeric password switch; isPswOn is true only for BleInfo.PSW_ON (1), and any other
 * value means off.
 */
package com.norverio.connection.blufi.model;

public class BleBean {
    private int pswSwitch;

    public int getPswSwitch() {
        return pswSwitch;
    }

    public void setPswSwitch(int pswSwitch) {
        this.pswSwitch = pswSwitch;
    }

    public boolean isPswOn() {
        return BleInfo.PSW_ON == pswSwitch;
    }

}
