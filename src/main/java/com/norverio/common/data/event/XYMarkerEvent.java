package com.norverio.common.data.event;

/**
 * Carries the formatted x value of the chart point the marker shows.
 */
public class XYMarkerEvent {
    private final String xValue;

    public XYMarkerEvent(String xValue) {
        this.xValue = xValue;
    }

    public String getxValue() {
        return xValue;
    }
}
