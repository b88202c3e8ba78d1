package com.norverio.common.widget.pie3d.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.norverio.common.widget.pie3d.chart.PieChart3D;

/**
 * A view that draws a chart: subclasses draw it in render(Canvas).
 */
public abstract class ChartView extends View {

    protected PieChart3D boundChart;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Lets the view take touches for the chart, so that taps on it can be matched to its slices.
     */
    protected void bindTouch(View view, PieChart3D chart) {
        boundChart = chart;
        view.setClickable(true);
    }

    public abstract void render(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        render(canvas);
    }
}
