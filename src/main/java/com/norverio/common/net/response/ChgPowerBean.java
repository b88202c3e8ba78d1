/*
 * Holds a power setting as value, min, max and unit strings. All four are writable, and the class
 * implements Serializable.
 */
package com.norverio.common.net.response;

import java.io.Serializable;

public class ChgPowerBean implements Serializable {
    /**
     * Nothing here parses or compares the strings, so setting a value does not check it against
     * min or max.
     */
    private String value;
    private String min;
    private String max;
    private String unit;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
