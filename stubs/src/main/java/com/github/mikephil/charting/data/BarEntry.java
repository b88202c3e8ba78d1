// Stand-in for MPAndroidChart's BarEntry (not served): a bar, plain or stacked.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
        yVals = null;
    }

    /** A stacked bar; its y is the sum of the segments. */
    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals, true) + sum(vals, false), data);
        yVals = vals;
    }

    /** The segments of a stacked bar, or null for a plain bar. */
    public float[] getYVals() {
        return yVals;
    }

    /** Lowest point of the bar: the sum of the negative segments, or min(y, 0). */
    public float getLow() {
        return yVals == null ? Math.min(getY(), 0f) : sum(yVals, false);
    }

    /** Highest point of the bar: the sum of the positive segments, or max(y, 0). */
    public float getHigh() {
        return yVals == null ? Math.max(getY(), 0f) : sum(yVals, true);
    }

    private static float sum(float[] vals, boolean positive) {
        float s = 0f;
        for (float v : vals) {
            if (positive ? v > 0 : v < 0) {
                s += v;
            }
        }
        return s;
    }
}
