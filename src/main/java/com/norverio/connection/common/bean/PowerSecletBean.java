package com.norverio.connection.common.bean;

/**
 * A power choice of a wheel picker; the wheel shows its power text.
 */
public class PowerSecletBean {
    private final int id;
    private final String power;

    public PowerSecletBean(int id, String power) {
        this.id = id;
        this.power = power;
    }

    public String getPower() {
        return power;
    }

    @Override
    public String toString() {
        return power;
    }
}
