/*
 * An immutable row of the chart marker. The four-argument constructor always shows the colour
 * swatch, and getUnit turns a missing unit into an empty string.
 */
package com.norverio.common.widget.mpchart;

/**
 * One row of the chart marker: series colour, name, value and unit.
 */
public class MarkerDataModel {
    private final int color;
    private final String name;
    private final String value;
    private final String unit;
    private final boolean showColor;

    /**
     * Same as the five-argument form with showColor true.
     */
    public MarkerDataModel(int color, String name, String value, String unit) {
        this(color, name, value, unit, true);
    }

    public MarkerDataModel(int color, String name, String value, String unit, boolean showColor) {
        this.color = color;
        this.name = name;
        this.value = value;
        this.unit = unit;
        this.showColor = showColor;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getUnit() {
        // A null unit reads as "" so that callers can append it to the value without printing
        // "null".
        return unit == null ? "" : unit;
    }

    public boolean isShowColor() {
        return showColor;
    }
}
