package com.norverio.common.data.analysis;

/**
 * One date-type tab of a chart card: the shown name and the dateType value it selects.
 */
public class ChartTabBean {
    private final String tabName;
    private final int value;

    public ChartTabBean(String tabName, int value) {
        this.tabName = tabName;
        this.value = value;
    }

    public String getTabName() {
        return tabName;
    }

    public int getValue() {
        return value;
    }
}
