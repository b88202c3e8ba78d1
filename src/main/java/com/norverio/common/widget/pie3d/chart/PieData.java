/*
 * A mutable slice record that PieChart3D.render reads for its label, colour and percentage. The
 * percentage is a weight against the sum of all slices, not a fixed share of 100, and negative
 * values are drawn as zero. The key is never read by the chart itself.
 */
package com.norverio.common.widget.pie3d.chart;

/**
 * One slice of the 3D pie: its label, key, share in percent and colour.
 */
public class PieData {
    private String label;
    private String key;
    private double percentage;
    private int sliceColor;

    /**
     * Leaves every field empty or zero; a slice with percentage 0 gets no sweep.
     */
    public PieData() {
    }

    /**
     * Leaves the key null.
     */
    public PieData(String label, double percentage, int sliceColor) {
        this.label = label;
        this.percentage = percentage;
        this.sliceColor = sliceColor;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public int getSliceColor() {
        return sliceColor;
    }

    public void setSliceColor(int sliceColor) {
        this.sliceColor = sliceColor;
    }
}
