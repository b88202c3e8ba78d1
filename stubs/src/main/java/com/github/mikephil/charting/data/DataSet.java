// Stand-in for MPAndroidChart's DataSet (not served): entries, label, colours and value settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    private List<T> mValues;
    private String mLabel;
    /**
     * The default colour differs from MPAndroidChart, whose data sets start with rgb(140, 234,
     * 255).
     */
    private List<Integer> mColors = new ArrayList<>(Collections.singletonList(Color.rgb(64, 158, 255)));
    /**
     * MPAndroidChart's default highlight colour is rgb(255, 187, 115).
     */
    private int mHighLightColor = Color.rgb(255, 170, 0);
    private AxisDependency mAxisDependency = AxisDependency.LEFT;
    private boolean mDrawValues = true;
    /**
     * MPAndroidChart starts at 17 and stores the size in pixels, while here it stays in dp until
     * drawing.
     */
    private float mValueTextSize = 9f;
    private ValueFormatter mValueFormatter;
    /**
     * MPAndroidChart leaves form size and line width at NaN, so the legend's own defaults apply.
     */
    private float mFormSize = 8f;
    private float mFormLineWidth = 3f;
    private float mXMin, mXMax, mYMin, mYMax;

    public DataSet(List<T> values, String label) {
        mValues = values != null ? values : new ArrayList<>();
        mLabel = label;
        calcMinMax();
    }

    public List<T> getValues() {
        return mValues;
    }

    public void setValues(List<T> values) {
        mValues = values != null ? values : new ArrayList<>();
        calcMinMax();
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public int getColor() {
        return mColors.get(0);
    }

    public void setColor(int color) {
        mColors = new ArrayList<>(Collections.singletonList(color));
    }

    @Override
    public List<Integer> getColors() {
        return mColors;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    @Override
    public AxisDependency getAxisDependency() {
        return mAxisDependency;
    }

    public void setAxisDependency(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    /**
     * A linear scan in which ties keep the earlier entry, so unsorted values work; MPAndroidChart
     * binary-searches and needs entries sorted by x.
     */
    @Override
    public T getEntryForXValue(float x) {
        T closest = null;
        for (T e : mValues) {
            if (closest == null || Math.abs(e.getX() - x) < Math.abs(closest.getX() - x)) {
                closest = e;
            }
        }
        return closest;
    }

    @Override
    public boolean isDrawValues() {
        return mDrawValues;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextSize(float sizeDp) {
        mValueTextSize = sizeDp;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : ValueFormatter.DEFAULT;
    }

    @Override
    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    @Override
    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float sizeDp) {
        mFormSize = sizeDp;
    }

    @Override
    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    public void setFormLineWidth(float widthDp) {
        mFormLineWidth = widthDp;
    }

    @Override
    public void calcMinMax() {
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (T e : mValues) {
            mXMin = Math.min(mXMin, e.getX());
            mXMax = Math.max(mXMax, e.getX());
            mYMin = Math.min(mYMin, low(e));
            mYMax = Math.max(mYMax, high(e));
        }
    }

    /** Lowest y an entry takes on the chart. */
    protected float low(T e) {
        return e.getY();
    }

    /** Highest y an entry takes on the chart. */
    protected float high(T e) {
        return e.getY();
    }

    @Override
    public float getXMin() {
        return mXMin;
    }

    @Override
    public float getXMax() {
        return mXMax;
    }

    @Override
    public float getYMin() {
        return mYMin;
    }

    @Override
    public float getYMax() {
        return mYMax;
    }
}
