/*
 * A mutable, Serializable value for one battery SOC condition that a screen edits in place through
 * its setters.
 */
package com.norverio.connection.net.response;

import java.io.Serializable;

/**
 * The battery SOC condition of a dry-contact task.
 */
public class SocControlBean implements Serializable {

    private String operate;
    /**
     * An int, unlike the text power of the PV condition; it starts at 0 and enable starts at
     * false.
     */
    private int value;
    private boolean enable;

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
