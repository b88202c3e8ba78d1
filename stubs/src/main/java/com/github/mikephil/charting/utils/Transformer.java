// Stand-in for MPAndroidChart's Transformer (not served): maps chart values to pixels and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private final AxisBase mXAxis;
    private final AxisBase mYAxis;

    /**
     * MPAndroidChart's Transformer takes only the ViewPortHandler and maps through matrices; here
     * the two axes' minimum and range fix the mapping.
     */
    public Transformer(ViewPortHandler viewPortHandler, AxisBase xAxis, AxisBase yAxis) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mYAxis = yAxis;
    }

    public float pixelX(float x) {
        RectF r = mViewPortHandler.getContentRect();
        return r.left + (x - mXAxis.getAxisMinimum()) / mXAxis.getAxisRange() * r.width();
    }

    public float pixelY(float y) {
        RectF r = mViewPortHandler.getContentRect();
        return r.bottom - (y - mYAxis.getAxisMinimum()) / mYAxis.getAxisRange() * r.height();
    }

    public float valueX(float pixelX) {
        RectF r = mViewPortHandler.getContentRect();
        return mXAxis.getAxisMinimum() + (pixelX - r.left) / Math.max(1f, r.width()) * mXAxis.getAxisRange();
    }

    public MPPointD getPixelForValues(float x, float y) {
        return new MPPointD(pixelX(x), pixelY(y));
    }

    /**
     * x,y pixel pairs of the entries min..max, of which the first phaseX share is given, with y
     * scaled by phaseY.
     */
    public float[] generateTransformedValuesLine(ILineDataSet set, float phaseX, float phaseY, int min, int max) {
        int count = max < min ? 0 : (int) ((max - min) * phaseX) + 1;
        float[] points = new float[count * 2];
        for (int j = 0; j < count; j++) {
            Entry e = set.getEntryForIndex(min + j);
            points[2 * j] = pixelX(e.getX());
            points[2 * j + 1] = pixelY(e.getY() * phaseY);
        }
        return points;
    }
}
