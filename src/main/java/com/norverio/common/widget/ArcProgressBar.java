package com.norverio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norverio.common.R;

/**
 * An arc (by default 270 degrees, open at the bottom) filled clockwise from its start by the
 * progress out of the maximum; the fill runs from the start colour to the end colour.
 */
public class ArcProgressBar extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float startAngle = 135f;
    private float sweepAngle = 270f;
    private int startColor;
    private int endColor;
    private int maxProgress = 100;
    private float progress;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 8 * getResources().getDisplayMetrics().density;
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(ContextCompat.getColor(context, R.color.common_status_gray));
        progressPaint.set(bgPaint);
        startColor = endColor = ContextCompat.getColor(context, R.color.common_27D693);
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setSweepAngle(int sweepAngle) {
        this.sweepAngle = sweepAngle;
        invalidate();
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    public void setStrokeWidth(int width) {
        bgPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        setProgress(progress);
    }

    /**
     * Values outside 0 to the maximum are held at the nearest end.
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(maxProgress, progress));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = bgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        arcRect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, bgPaint);
        if (progress > 0 && maxProgress > 0) {
            float sweep = sweepAngle * progress / maxProgress;
            SweepGradient gradient = new SweepGradient(arcRect.centerX(), arcRect.centerY(),
                    new int[]{startColor, endColor}, new float[]{0f, sweep / 360f});
            Matrix rotation = new Matrix();
            rotation.setRotate(startAngle, arcRect.centerX(), arcRect.centerY());
            gradient.setLocalMatrix(rotation);
            progressPaint.setShader(gradient);
            canvas.drawArc(arcRect, startAngle, sweep, false, progressPaint);
        }
    }
}
