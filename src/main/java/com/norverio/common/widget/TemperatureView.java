/*
 * Draws one column of a line chart: a dot placed by height between a shared minimum and maximum,
 * with optional half-segments out to the left and right edges. Each half-segment ends at the
 * midpoint between this value and its neighbour's value. Two adjacent columns with the same
 * height, min and max therefore meet at one point on their shared edge. Every setter stores its
 * value and calls invalidate, and onDraw maps values to y through valueY.
 */
package com.norverio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * One column of a temperature curve in a horizontal list: a dot at the height of the current value
 * between min (bottom) and max (top), and half segments towards the neighbours' values, so that
 * neighbouring columns join into one line.
 */
public class TemperatureView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minValue;
    private int maxValue;
    private int currentValue;
    private int lastValue;
    private int nextValue;
    private boolean drawLeftLine;
    private boolean drawRightLine;
    /**
     * Dot radius of 3 dp. valueY keeps this much room at the top and bottom, so a dot at min or
     * max stays fully inside the view.
     */
    private final float pointRadius;

    public TemperatureView(Context context) {
        this(context, null);
    }

    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointRadius = 3 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.BLUE);
        pointPaint.setColor(Color.BLUE);
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setLineColor(int color) {
        linePaint.setColor(color);
        pointPaint.setColor(color);
        invalidate();
    }

    public void setDrawLeftLine(boolean drawLeftLine) {
        this.drawLeftLine = drawLeftLine;
        invalidate();
    }

    public void setDrawRightLine(boolean drawRightLine) {
        this.drawRightLine = drawRightLine;
        invalidate();
    }

    public void setLastValue(int lastValue) {
        this.lastValue = lastValue;
        invalidate();
    }

    public void setNextValue(int nextValue) {
        this.nextValue = nextValue;
        invalidate();
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
        invalidate();
    }

    /** y of a value: max at the top, min at the bottom, inside the dot's radius. */
    private float valueY(float value) {
        float top = pointRadius;
        float bottom = getHeight() - pointRadius;
        // An empty or inverted range puts every value in the middle and avoids dividing by zero.
        // All fields start at 0, so a view whose min and max are never set lands here.
        if (maxValue <= minValue) {
            return (top + bottom) / 2;
        }
        // Example: height 100 px, radius 6, min 10, max 30 and value 20 give 94 - 10 * 88 / 20 =
        // 50, the middle.
        return bottom - (value - minValue) * (bottom - top) / (maxValue - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = valueY(currentValue);
        if (drawLeftLine) {
            // The left end uses the mean of the previous and current value, so 18 and 22 give 20.
            // The column to the left ends its right segment at the same mean.
            canvas.drawLine(0, valueY((lastValue + currentValue) / 2f), cx, cy, linePaint);
        }
        if (drawRightLine) {
            canvas.drawLine(cx, cy, getWidth(), valueY((currentValue + nextValue) / 2f), linePaint);
        }
        // Drawn last, so the dot covers the ends of both segments.
        canvas.drawCircle(cx, cy, pointRadius, pointPaint);
    }
}
