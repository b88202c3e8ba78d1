package com.norverio.common.widget.mpchart;

/**
 * One point of a line: its value and the trade date shown as its x label.
 */
public class LineChartDataBean {
    private final String tradeDate;
    private final float value;

    public LineChartDataBean(String tradeDate, float value) {
        this.tradeDate = tradeDate;
        this.value = value;
    }

    public String getTradeDate() {
        return tradeDate;
    }

    public float getValue() {
        return value;
    }
}
