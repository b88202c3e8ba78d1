/*
 * A custom view that draws a rounded grey track over its full size, then a bar of the same height
 * from the left edge to progress percent of the width. The setters clamp the value or change the
 * colour, then invalidate to redraw.
 */
package com.norverio.analysis.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Flat horizontal bar of the ratio cards: a grey track filled from the left by progress (0-100).
 */
public class RatioProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RatioProgressBar(Context context) {
        this(context, null);
    }

    public RatioProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#F0F0F0"));
        // These are the default colours. setBarColor can replace only the bar colour.
        barPaint.setColor(Color.parseColor("#28C15B"));
    }

    /**
     * Values outside 0-100 are clamped.
     */
    public void setProgressWithoutAnimation(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A radius of half the height gives both shapes round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The rect is reused from the track, so only its right edge moves. Example: a width of 200
        // at progress 25 ends the bar at 50. At 0 the bar has zero width.
        rect.right = getWidth() * progress / 100f;
        canvas.drawRoundRect(rect, radius, radius, barPaint);
    }
}
