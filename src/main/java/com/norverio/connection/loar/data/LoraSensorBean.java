package com.norverio.connection.loar.data;

/**
 * Transformer (current sensor) settings of the LoRa meter: enable bits and direction bits.
 */
public class LoraSensorBean {
    private int en;
    private int dir;

    public int getEn() {
        return en;
    }

    public void setEn(int en) {
        this.en = en;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }
}
