package com.norverio.common.data.analysis;

/**
 * One legend entry of a bar chart: the series colour resource and its name.
 */
public class LegendNameBean {
    private final int colorRes;
    private final String name;

    public LegendNameBean(int colorRes, String name) {
        this.colorRes = colorRes;
        this.name = name;
    }

    public int getColorRes() {
        return colorRes;
    }

    public String getName() {
        return name;
    }
}
