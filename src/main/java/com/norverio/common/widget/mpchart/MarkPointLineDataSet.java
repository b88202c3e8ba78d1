/*
 * Carries extra per-series data for a custom renderer alongside a normal line data set: a value
 * colour, label strings for the points to mark, and groups of peak entries. It only stores these,
 * holding the lists by reference and exposing them through getters and setters.
 */
package com.norverio.common.widget.mpchart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class MarkPointLineDataSet extends LineDataSet {
    private int valueColor;
    private List<String> remarkPoints;
    /**
     * Each inner list holds entries at the x indexes of one peak group, with y set to 0.
     */
    private List<List<Entry>> peakTimeList;

    public MarkPointLineDataSet(List<Entry> yVals, String label, int valueColor, List<String> remarkPoints, List<List<Entry>> peakTimeList) {
        super(yVals, label);
        this.remarkPoints = remarkPoints;
        this.peakTimeList = peakTimeList;
        this.valueColor = valueColor;
    }

    public List<String> getRemarkPoints() {
        return remarkPoints;
    }

    public void setRemarkPoints(List<String> remarkPoints) {
        this.remarkPoints = remarkPoints;
    }

    public List<List<Entry>> getPeakTimeList() {
        return peakTimeList;
    }

    public void setPeakTimeList(List<List<Entry>> peakTimeList) {
        this.peakTimeList = peakTimeList;
    }

    public int getValueColor() {
        return valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }
}
