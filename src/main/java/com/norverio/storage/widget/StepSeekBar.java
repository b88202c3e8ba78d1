/*
 * Draws a grey track, a filled progress line and a circular thumb, and maps touches to a whole
 * step. Every setter and every touch goes through setStep, which clamps curStep to
 * baseStep..baseStep+maxStep and redraws. The thumb radius is half the view height, so the track
 * is inset by that radius at both ends. Listeners hear of every programmatic set, but of a touch
 * only when the step actually changes.
 */
package com.norverio.storage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * A horizontal bar picked in whole steps from baseStep to baseStep + maxStep. Dragging reports
 * each new step as a touch; setCurStep reports it as not a touch.
 */
public class StepSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int baseStep;
    /**
     * Never below 1, since setMaxStep clamps it too, so the step-to-x division never divides by
     * zero.
     */
    private int maxStep = 1;
    private int curStep;
    private OnStepChangedListener onStepChangedListener;

    public StepSeekBar(Context context) {
        this(context, null);
    }

    public StepSeekBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.parseColor("#3A7BF6"));
    }

    public void setOnStepChangedListener(OnStepChangedListener listener) {
        this.onStepChangedListener = listener;
    }

    public void setBaseStep(int baseStep) {
        this.baseStep = baseStep;
        // Clamps the current step into the new range and notifies as a non-touch change.
        setStep(curStep, false);
    }

    public void setMaxStep(int maxStep) {
        // A value of 0 or less becomes 1, so the range is always at least one step wide.
        this.maxStep = Math.max(maxStep, 1);
        setStep(curStep, false);
    }

    public void setCurStep(int curStep) {
        setStep(curStep, false);
    }

    public int getCurStep() {
        return curStep;
    }

    /**
     * The thumb's x in px, within the view.
     */
    public float getCurX() {
        // Example: width 300, height 40, baseStep 0, maxStep 10 and curStep 5 give 20 + 260 * 5 /
        // 10 = 150, the middle of the view.
        return getThumbRadius() + (getWidth() - 2 * getThumbRadius()) * (curStep - baseStep) / (float) maxStep;
    }

    private float getThumbRadius() {
        return getHeight() / 2f;
    }

    private void setStep(int step, boolean isTouch) {
        // Clamped, e.g. with baseStep 0 and maxStep 10, step 12 becomes 10 and step -3 becomes 0.
        int value = Math.max(baseStep, Math.min(baseStep + maxStep, step));
        boolean changed = value != curStep;
        curStep = value;
        invalidate();
        // A non-touch call always notifies, even when the step is unchanged; a touch notifies only
        // on a change, so a drag within one step fires once.
        if (onStepChangedListener != null && (changed || !isTouch)) {
            onStepChangedListener.onStepChanged(curStep, isTouch);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Keeps parents such as a scrolling list from taking the drag away after the first
            // press.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        float usable = getWidth() - 2 * getThumbRadius();
        // A view not yet laid out, or no wider than its thumb, has no usable width; it ignores the
        // touch's position but still consumes the event.
        if (usable > 0) {
            // Example: width 300, height 40, maxStep 10 and a touch at x 150 give (150 - 20) / 260
            // = 0.5, so the step is baseStep + round(5.0) = baseStep + 5. Touches past either end
            // are clamped by setStep.
            float ratio = (event.getX() - getThumbRadius()) / usable;
            setStep(baseStep + Math.round(ratio * maxStep), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getThumbRadius();
        float centerY = getHeight() / 2f;
        // The stroke is half the radius, a quarter of the view height, so the lines scale with the
        // view.
        trackPaint.setStrokeWidth(radius / 2);
        progressPaint.setStrokeWidth(radius / 2);
        canvas.drawLine(radius, centerY, getWidth() - radius, centerY, trackPaint);
        canvas.drawLine(radius, centerY, getCurX(), centerY, progressPaint);
        // The thumb is drawn last so it covers the end of the progress line.
        canvas.drawCircle(getCurX(), centerY, radius, progressPaint);
    }

    public interface OnStepChangedListener {
        void onStepChanged(int curStep, boolean isTouch);
    }
}
