// Stand-in for MPAndroidChart's AxisBase (not served): range, labels and grid of an axis.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mValueFormatter;
    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private int mGridColor = Color.rgb(220, 220, 220);
    private DashPathEffect mGridDashEffect;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private boolean mCenterAxisLabels;
    private float mGranularity;
    private boolean mCustomMin;
    private boolean mCustomMax;
    private float mCustomMinValue;
    private float mCustomMaxValue;
    private float mAxisMinimum = 0f;
    private float mAxisMaximum = 1f;

    public ValueFormatter getValueFormatter() {
        return mValueFormatter != null ? mValueFormatter : ValueFormatter.DEFAULT;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public boolean isDrawGridLines() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawAxisLine() {
        return mDrawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    /** Grid lines drawn dashed: lineLength on, spaceLength off (pixels), starting at phase. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return mGridDashEffect;
    }

    /** Smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** With force, exactly count labels spread evenly from minimum to maximum. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    /** Labels sit half a step after their values, i.e. between two steps. */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mCustomMinValue = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mCustomMaxValue = max;
    }

    public void resetAxisMinimum() {
        mCustomMin = false;
    }

    public void resetAxisMaximum() {
        mCustomMax = false;
    }

    /** No limit lines can be added to this stand-in, so there are none to remove. */
    public void removeAllLimitLines() {
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public float getAxisRange() {
        return mAxisMaximum - mAxisMinimum;
    }

    /**
     * Sets the range from the data, widened by spacePercent of the data range at each end that
     * has no custom limit. The range never ends up empty.
     */
    public void calculate(float dataMin, float dataMax, float spacePercent) {
        if (dataMax == dataMin) {
            dataMin -= 1f;
            dataMax += 1f;
        }
        float space = (dataMax - dataMin) * spacePercent;
        mAxisMinimum = mCustomMin ? mCustomMinValue : dataMin - space;
        mAxisMaximum = mCustomMax ? mCustomMaxValue : dataMax + space;
        if (mAxisMaximum <= mAxisMinimum) {
            if (mCustomMax && !mCustomMin) {
                mAxisMinimum = mAxisMaximum - 1f;
            } else {
                mAxisMaximum = mAxisMinimum + 1f;
            }
        }
    }

    /** The values that get a label (and a grid line) in the current range. */
    public float[] getLabelValues() {
        float min = mAxisMinimum;
        float max = mAxisMaximum;
        int count = Math.max(1, mLabelCount);
        List<Float> values = new ArrayList<>();
        double step;
        double first;
        if (mForceLabels) {
            step = count == 1 ? max - min : (max - min) / (count - 1);
            first = min;
        } else {
            step = niceStep(Math.max((max - min) / count, mGranularity));
            first = Math.ceil(min / step) * step;
        }
        for (int i = 0; i <= count; i++) {
            double v = first + i * step;
            if (mForceLabels && i >= count) {
                break;
            }
            if (mCenterAxisLabels) {
                v += step / 2;
            }
            if (v > max + step * 1e-4) {
                break;
            }
            values.add((float) v);
        }
        float[] out = new float[values.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = values.get(i);
        }
        return out;
    }

    /** Rounds a step up to 1, 2 or 5 times a power of ten. */
    private static double niceStep(double raw) {
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        return (n <= 1.0001 ? 1 : n <= 2.0001 ? 2 : n <= 5.0001 ? 5 : 10) * magnitude;
    }
}
