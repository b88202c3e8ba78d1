// Stand-in for MPAndroidChart's BarDataSet (not served): called members only.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private String[] mStackLabels = new String[0];

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    @Override
    public String[] getStackLabels() {
        return mStackLabels;
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    /**
     * Plain bars count from zero here, unlike the library, which takes their y alone.
     */
    @Override
    protected float low(BarEntry e) {
        return e.getLow();
    }

    @Override
    protected float high(BarEntry e) {
        return e.getHigh();
    }
}
