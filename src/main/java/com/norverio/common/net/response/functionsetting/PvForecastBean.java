package com.norverio.common.net.response.functionsetting;

/**
 * One PV forecast entry: its time, value and unit.
 */
public class PvForecastBean {
    private String time;
    private String value;
    private String unit;

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        return unit;
    }
}
