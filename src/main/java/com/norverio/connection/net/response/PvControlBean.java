/*
 * A mutable, Serializable value for one PV condition whose setters let a screen edit it in place;
 * the primitive fields start at 0 and false until set.
 */
package com.norverio.connection.net.response;

import java.io.Serializable;

/**
 * The PV condition of a dry-contact task: operate, hold time (keep) and power.
 */
public class PvControlBean implements Serializable {

    private String operate;
    private int keep;
    /**
     * power stays text, unlike the int keep, so nothing here converts it to a number.
     */
    private String power;
    private boolean enable;

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public int getKeep() {
        return keep;
    }

    public void setKeep(int keep) {
        this.keep = keep;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
