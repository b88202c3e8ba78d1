package com.norverio.common.widget.mpchart;

import java.util.List;

/**
 * One bar series: its title, x labels, y values, colour, y unit and optional tag name. Each bar
 * entry carries the model, so the marker can show the unit and tag.
 */
public class ChartDataModel {
    private final String title;
    private final List<String> xAxis;
    private final List<Float> yAxis;
    private final int color;
    private final String unit;
    private String tagName;

    public ChartDataModel(String title, List<String> xAxis, List<Float> yAxis, int color, String unit) {
        this.title = title;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
        this.color = color;
        this.unit = unit;
    }

    public ChartDataModel(String title, List<String> xAxis, List<Float> yAxis, int color, String unit, String tagName) {
        this(title, xAxis, yAxis, color, unit);
        this.tagName = tagName;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getXAxis() {
        return xAxis;
    }

    public List<Float> getYAxis() {
        return yAxis;
    }

    public int getColor() {
        return color;
    }

    public String getUnit() {
        return unit;
    }

    public String getTagName() {
        return tagName;
    }
}
