/*
 * Plain holder for two ints, costNo and type, read and written through getters and setters; both
 * start at 0.
 */
package com.norverio.common.data.analysis;

public class PeakPowerComputeTypeBean {
    private int costNo;
    private int type;

    public int getCostNo() {
        return costNo;
    }

    public void setCostNo(int costNo) {
        this.costNo = costNo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
