/*
 * Draws a dashed line through the middle of the view, one dp thick. The line is horizontal when
 * the view is at least as wide as it is tall, and vertical otherwise. Motion comes from a
 * ValueAnimator that sweeps the DashPathEffect phase over one dash-plus-gap length every 500 ms
 * and redraws on each frame. The direction of the sweep decides which end the dashes travel
 * towards.
 */
package com.norverio.connection.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A dashed line along the longer side of the view: a path of the energy-flow diagram. The dashes
 * can run towards the right/bottom end or the left/top end to show the flow direction.
 */
public class DashView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float dash;
    private final float gap;
    private float phase;
    private ValueAnimator animator;

    public DashView(Context context) {
        this(context, null);
    }

    public DashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // At density 3 this gives 12 px dashes and 9 px gaps, a 21 px pattern that startAnim
        // sweeps.
        dash = 4 * density;
        gap = 3 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor("#B8BDC7"));
        paint.setStrokeWidth(density);
    }

    public void setLineColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Dashes run towards the right or bottom end.
     */
    public void setToRightOrDownAnim() {
        startAnim(false);
    }

    /**
     * Dashes run towards the left or top end.
     */
    public void setToLeftOrUpAnim() {
        startAnim(true);
    }

    /**
     * The dashes stand still.
     */
    public void stopAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        phase = 0;
        invalidate();
    }

    private void startAnim(boolean reverse) {
        stopAnim();
        float length = dash + gap;
        // A phase falling from length to 0 moves the dashes towards the line's end, and a phase
        // rising from 0 moves them towards its start. Sweeping exactly one pattern length means
        // each loop ends where the next begins, so the repeat has no visible jump.
        animator = reverse ? ValueAnimator.ofFloat(0, length) : ValueAnimator.ofFloat(length, 0);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // The animator is cancelled but not cleared, and phase keeps its last value. After
            // reattaching, the dashes stand still until a start method runs again.
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new effect is needed each frame because the phase of a DashPathEffect is fixed when it
        // is constructed.
        paint.setPathEffect(new DashPathEffect(new float[]{dash, gap}, phase));
        path.reset();
        if (getWidth() >= getHeight()) {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        } else {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
