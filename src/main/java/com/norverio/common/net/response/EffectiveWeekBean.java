/*
 * Pairs a weekday name with an int enable flag, both read-only.
 */
package com.norverio.common.net.response;

public class EffectiveWeekBean {
    private String name;
    private int enable;

    public String getName() {
        return name;
    }

    public int getEnable() {
        return enable;
    }
}
