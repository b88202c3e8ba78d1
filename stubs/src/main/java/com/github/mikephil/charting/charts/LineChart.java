// Stand-in for MPAndroidChart's LineChart (not served): called members only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/** Draws its lines through a LineChartRenderer, which callers may replace. */
public class LineChart extends Chart<LineData> implements LineDataProvider {
    private LineChartRenderer mRenderer;

    public LineChart(Context context) {
        super(context);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    /**
     * Redraws the chart at once and takes null here, while the library's setRenderer ignores a
     * null renderer and does not invalidate.
     */
    public void setRenderer(LineChartRenderer renderer) {
        mRenderer = renderer;
        invalidate();
    }

    @Override
    protected void drawData(Canvas c) {
        mRenderer.drawData(c);
    }

    @Override
    protected void drawValues(Canvas c) {
        mRenderer.drawValues(c);
    }

    @Override
    protected void drawHighlights(Canvas c, Highlight[] highlights) {
        mRenderer.drawHighlighted(c, highlights);
    }
}
