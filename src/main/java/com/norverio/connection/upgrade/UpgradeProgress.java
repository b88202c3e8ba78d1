/*
 * Custom view that draws a rounded horizontal track with a gradient fill and a round thumb at the
 * fill's end. onSizeChanged sets the geometry and builds the drawables, and onDraw sizes the fill
 * from the current progress. Progress either jumps directly or runs through a ValueAnimator that
 * invalidates on every frame. The track is inset by the thumb radius on both sides so the whole
 * thumb stays inside the view at 0 and at the maximum.
 */
package com.norverio.connection.upgrade;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.norverio.connection.widget.ViewUtils;

public class UpgradeProgress extends View {

    private GradientDrawable bgDrawable;
    private GradientDrawable progressDrawable;
    private Paint thumbPaint;

    private int totalWidth;
    private int height;
    /**
     * Both sizes are converted from dp once, when the view is constructed.
     */
    private int progressHeight = ViewUtils.getPxFromDp(8);
    private int thumbRadius = ViewUtils.getPxFromDp(8);
    private int bgColor = Color.parseColor("#19457CF6");
    private int progressStartColor = Color.parseColor("#20DBF8");
    private int progressEndColor = Color.parseColor("#3B81F7");

    private int progress = 0;
    /**
     * Progress is interpreted against this maximum, so 50 of 100 fills half the track.
     */
    private int progressMax = 100;
    private static final int PROGRESS_MIN = 0;
    private static final int PROGRESS_MAX = 100;
    private ValueAnimator animator;

    public UpgradeProgress(Context context) {
        this(context, null);
    }

    public UpgradeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The minimum width is the padding plus the thumb diameter plus 50dp, and the minimum
        // height is the padding plus the larger of bar height and thumb diameter, e.g. 16dp with
        // no padding.
        int width = ViewUtils.resolveView(getPaddingLeft() + getPaddingRight() +
                thumbRadius * 2 + ViewUtils.getPxFromDp(50), widthMeasureSpec);
        int height = ViewUtils.resolveView(getPaddingTop() + getPaddingBottom() +
                Math.max(progressHeight, thumbRadius * 2), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The thumb radius is taken off each side, so at full progress the thumb's centre lands on
        // the track end. For example, a 300px view with no padding and a 24px thumb radius leaves
        // 252px.
        totalWidth = w - getPaddingLeft() - getPaddingRight() - thumbRadius * 2;
        height = h;

        // The drawables only exist after the first size change, so before layout onDraw draws
        // nothing and setProgressColor only stores the colours.
        bgDrawable = new GradientDrawable();
        bgDrawable.setColors(new int[]{bgColor, bgColor});
        bgDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        bgDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        bgDrawable.setCornerRadius(ViewUtils.getPxFromDp(progressHeight / 2.f));
        bgDrawable.setBounds(
                getPaddingLeft() + thumbRadius,
                (h - progressHeight) / 2,
                getPaddingLeft() + thumbRadius + totalWidth,
                (h + progressHeight) / 2);

        progressDrawable = new GradientDrawable();
        progressDrawable.setColors(new int[]{progressStartColor, progressEndColor});
        progressDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        progressDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        progressDrawable.setCornerRadius(ViewUtils.getPxFromDp(progressHeight / 2.f));

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(progressEndColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        }

        if (progressDrawable != null) {
            // The fill's bounds are recomputed on every draw because the progress may have changed
            // since the last frame.
            progressDrawable.setBounds(
                    getPaddingLeft() + thumbRadius,
                    (height - progressHeight) / 2,
                    getPaddingLeft() + thumbRadius + getProgressWidth(),
                    (height + progressHeight) / 2);
            progressDrawable.draw(canvas);
            // The thumb's centre sits on the right edge of the fill, centred vertically.
            canvas.drawCircle(getPaddingLeft() + thumbRadius + getProgressWidth(), height / 2.f,
                    thumbRadius, thumbPaint);
        }
    }

    private int getProgressWidth() {
        // The float multiply avoids integer truncation to zero, e.g. a 252px track at 40 of 100
        // gives 100px, where 40/100 in ints would be 0.
        return (int) (1.f * totalWidth * progress / progressMax);
    }

    public void setProgressColor(int startColor, int endColor) {
        progressStartColor = startColor;
        progressEndColor = endColor;
        if (progressDrawable != null) {
            thumbPaint.setColor(progressEndColor);
            progressDrawable.setColors(new int[]{progressStartColor, progressEndColor});
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Cancelling first runs onAnimationCancel, which jumps to the running animation's target. So
     * calling this with that same target returns early with the view already redrawn.
     */
    public synchronized void setProgressWithoutAnimation(int progress) {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (this.progress == progress) return;
        this.progress = progress;
        invalidate();
    }

    public synchronized void setProgressWithAnimation(int progress, int duration) {
        // The start value is read before cancel, so a new animation starts from the on-screen
        // position, not from the old target that onAnimationCancel briefly sets.
        if (this.progress == progress) return;
        int startValue = this.progress;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(startValue, progress);
        animator.addUpdateListener(animation -> {
            this.progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Uses the target of this animator, captured when it was created, so a cancelled
                // animation always leaves progress at its intended end value.
                UpgradeProgress.this.progress = progress;
                animator = null;
                UpgradeProgress.this.invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(duration).start();
    }

    public void setProgressMax(int max) {
        progressMax = max;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }
}
