// Stand-in for RangeSeekBar (not served): called members only.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track with two thumbs that keep a range within [min, max], at least minInterval wide. With
 * auto bonding on, the values snap to the steps. Every change is reported to the listener.
 */
public class RangeSeekBar extends View {
    private static final int TRACK_COLOR = 0xFFD8DCE3;
    private static final int RANGE_COLOR = 0xFF0076FE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private float min = 0;
    private float max = 100;
    private float minInterval = 0;
    private int steps;
    private boolean stepsAutoBonding;
    private float left = 0;
    private float right = 100;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stub reads no XML attributes; it only passes them to View. It always draws two
        // thumbs with fixed colours and a 9dp thumb radius. RangeSeekBar takes its mode, colours
        // and sizes from these attributes.
        thumbRadius = 9 * getResources().getDisplayMetrics().density;
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setStepsAutoBonding(boolean autoBonding) {
        stepsAutoBonding = autoBonding;
    }

    public void setProgress(float leftValue, float rightValue) {
        apply(leftValue, rightValue, false);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    private void apply(float leftValue, float rightValue, boolean fromUser) {
        leftValue = snap(Math.max(min, Math.min(leftValue, max)));
        rightValue = snap(Math.max(min, Math.min(rightValue, max)));
        if (rightValue - leftValue < minInterval) {
            if (fromUser && draggingLeft) {
                leftValue = Math.max(min, rightValue - minInterval);
            } else {
                rightValue = Math.min(max, leftValue + minInterval);
                leftValue = Math.min(leftValue, rightValue - minInterval);
            }
        }
        left = leftValue;
        right = rightValue;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, fromUser);
        }
    }

    private float snap(float value) {
        if (!stepsAutoBonding || steps <= 0 || max <= min) {
            return value;
        }
        float step = (max - min) / steps;
        return min + Math.round((value - min) / step) * step;
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - thumbRadius - trackStart());
    }

    private float xOf(float value) {
        return trackStart() + (max > min ? (value - min) / (max - min) : 0) * trackWidth();
    }

    private float valueAt(float x) {
        return min + (x - trackStart()) / trackWidth() * (max - min);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(value - left);
                float toRight = Math.abs(value - right);
                draggingLeft = toLeft < toRight || (toLeft == toRight && value < left);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                move(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                move(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                move(value);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return false;
        }
    }

    private void move(float value) {
        if (draggingLeft) {
            apply(Math.min(value, right - minInterval), right, true);
        } else {
            apply(left, Math.max(value, left + minInterval), true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(thumbRadius / 3);
        paint.setColor(TRACK_COLOR);
        canvas.drawLine(trackStart(), y, trackStart() + trackWidth(), y, paint);
        paint.setColor(RANGE_COLOR);
        if (!isEnabled()) {
            paint.setAlpha(110);
        }
        canvas.drawLine(xOf(left), y, xOf(right), y, paint);
        for (float x : new float[]{xOf(left), xOf(right)}) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, thumbRadius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(RANGE_COLOR);
            if (!isEnabled()) {
                paint.setAlpha(110);
            }
            canvas.drawCircle(x, y, thumbRadius - paint.getStrokeWidth() / 2, paint);
        }
    }
}
