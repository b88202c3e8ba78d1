/*
 * Draws a ring of radial tick marks and, while animating, colors them one by one clockwise from
 * the top as a sweep angle runs from 0 to 360. Tick colors, length and count come from XML
 * attributes, and onSizeChanged sets the radius and center that onDraw needs. startAnimation
 * drives the angle with a reused ValueAnimator. stopAnimation, or detaching from the window, turns
 * every tick back to the background color.
 */
package com.norverio.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.norverio.common.R;
import com.norverio.common.utils.DpUtil;
import com.norverio.common.utils.SizeUtils;

/**
 * @description: 带刻度圆环
 */

public class CircleScaleView extends View {
    private Paint paint;
    private float radius = 0;
    private Point centerPoi;
    private int width, height;
    private final float PROGRESS_MAX = 360F;
    private final float WIDTH_PROGRESS = 120F;
    private float progress;
    private ValueAnimator valueAnimator;
    private boolean isAnimation = false;
    private int paintBgColor, paintProgressColor;
    /**
     * Length of each tick, measured inward from the ring's outer radius.
     */
    private float sWith;
    private int mCount;
    /**
     * Angle between neighboring ticks; for example, the default 60 ticks give 6°.
     */
    private float ang;

    public CircleScaleView(Context context) {
        this(context, null);
    }

    public CircleScaleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_CircleScaleView);
        paintBgColor = typedArray.getColor(R.styleable.common_CircleScaleView_common_scale_bg_color, Color.GRAY);
        paintProgressColor = typedArray.getColor(R.styleable.common_CircleScaleView_common_scale_color, Color.GREEN);
        sWith = typedArray.getDimension(R.styleable.common_CircleScaleView_common_scale_width, DpUtil.dp2px(10));
        mCount = typedArray.getInt(R.styleable.common_CircleScaleView_common_scale_count, 60);
        typedArray.recycle();

        ang = 360F / mCount;

        init(context);
    }

    private void init(Context context) {
        paint = new Paint();
        // Every tick is 3dp thick; the configured width sets length, not thickness.
        paint.setStrokeWidth(SizeUtils.dp2px(3));
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(paintBgColor);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The radius comes from half the smaller content side, while the center is the middle of
        // the whole view.
        radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        centerPoi = new Point(getWidth() / 2, getHeight() / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Each pass draws one vertical tick above the center and then rotates the canvas by ang,
        // so the same line lands at every angle. save/restore undoes the accumulated rotation.
        for (int i = 0; i <= mCount; i++) {
            if (isAnimation) {
                // A tick is lit when its angle is within the sweep; for example, with 6° spacing
                // and progress 90, ticks 0 through 15 are lit.
                if (i * ang <= progress) {
                    paint.setColor(paintProgressColor);
                } else {
                    paint.setColor(paintBgColor);
                }
            } else {
                paint.setColor(paintBgColor);
            }
            canvas.drawLine(centerPoi.x, centerPoi.y - radius, centerPoi.x, centerPoi.y - radius + sWith, paint);
            canvas.rotate(ang, centerPoi.x, centerPoi.y);
        }
        canvas.restore();

    }

    public void startAnimation(long duration) {
        if (valueAnimator == null) {
            // Created once and reused; later calls only cancel it, set the duration and restart
            // from 0.
            valueAnimator = ValueAnimator.ofFloat(0, 360);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(animation -> {
                progress = (Float) animation.getAnimatedValue();
                //刷新
                this.postInvalidate();
            });
        }
        // No end listener clears this flag, so after a run finishes progress stays at 360 and the
        // ticks stay lit until stopAnimation.
        isAnimation = true;
        valueAnimator.cancel();
        // A zero or negative duration falls back to 1000 ms.
        valueAnimator.setDuration(duration > 0 ? duration : 1000);
        valueAnimator.start();

    }

    public void stopAnimation() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        isAnimation = false;
        invalidate();
    }

    public boolean isAnimation() {
        return isAnimation;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the animator when the view leaves the window.
        stopAnimation();
    }
}
