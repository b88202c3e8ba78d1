/*
 * Draws a thin background line along an L-shaped path with one rounded corner and, while animated,
 * loops a short, thicker, round-capped pulse along it. onSizeChanged builds the path from the
 * direction attribute and the mirrored-layout flag, then loads it into the shared PathMeasure.
 * onDraw reads the animator's fraction from mFloatPos and cuts the pulse out of that measure.
 * startAnim and stopAnim own the single ValueAnimator and the isAnim flag that onDraw checks. path
 * and segmentPath are only created in onSizeChanged.
 */
package com.norverio.common.widget.pulseview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.R;
import com.norverio.common.data.environment.EnvironmentUtils;

/**
 * 能源流向线（圆角折线）
 */
public class EnergyFlowLineView extends View implements IPulseView {

    /**
     * Background stroke. Its colour is set again from bgColor on every draw, so setBgColor needs
     * no change to the paint itself.
     */
    private Paint paint;
    private int bgColor;
    /**
     * Filled in onSizeChanged and read in onDraw for the path length and for each pulse segment.
     */
    private PathMeasure pathMeasure = new PathMeasure();
    /**
     * Fraction from 0 to 1 of the path length at which the pulse's leading end sits. Only the
     * animator listener writes it.
     */
    private float mFloatPos;
    /**
     * Radius of the rounded corner. The arc's bounding oval is a square of side 2 × pointRadius.
     */
    private float pointRadius = SizeUtils.dp2px(16);
    private Path path;
    private boolean isAnim = false;
    /**
     * Values 0 to 4 pick the corner layout. Any other value leaves the path empty with zero
     * length, so neither the line nor the pulse draws anything.
     */
    private int direction;
    private Paint segmentPaint;
    private float pulseWidth = SizeUtils.dp2px(3);
    /**
     * Length of the pulse measured along the path, in pixels.
     */
    private float lineLength = SizeUtils.dp2px(18);
    private Path segmentPath;
    private ValueAnimator valueAnimator;
    private float bgStrokeWidth = SizeUtils.dp2px(2);
    /**
     * Inset of the straight legs from the view edges. At 2dp it exceeds half of either stroke (1dp
     * for the background, 1.5dp for the pulse), so the strokes centred on the path stay inside the
     * bounds.
     */
    private float paddingWidth = SizeUtils.dp2px(2);

    //脉搏流向的颜色
    private int pulseColor = Color.GREEN;

    public EnergyFlowLineView(Context context) {
        this(context, null);
    }

    public EnergyFlowLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyFlowLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * The pulse colour is copied into segmentPaint only here. Only the background colour has a
     * setter. Missing attributes fall back to the resource colours and to direction 0.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_round_pulse_line);
        if (ta != null) {
            bgColor = ta.getColor(R.styleable.common_round_pulse_line_common_line_bar_color, getResources().getColor(R.color.common_DFE2E9));
            pulseColor = ta.getColor(R.styleable.common_round_pulse_line_common_line_pulse_color, getResources().getColor(R.color.common_0076FE));
            direction = ta.getInt(R.styleable.common_round_pulse_line_common_line_direction, 0);
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(bgStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);
        segmentPaint.setColor(pulseColor);
        segmentPaint.setStrokeWidth(pulseWidth);
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        segmentPath = new Path();
        path = new Path();
        // Direction 0 runs along the top edge and turns down at the far side. The reverse-language
        // branch is the horizontal mirror of the default one.
        if (direction == 0) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                path.moveTo(w, paddingWidth);
                path.lineTo(pointRadius + paddingWidth, paddingWidth);
                RectF rectF = new RectF(paddingWidth, paddingWidth,
                        paddingWidth + pointRadius * 2,
                        paddingWidth + pointRadius * 2);
                // Starting at the top of the oval (270°), a -90° sweep turns counter-clockwise to
                // its left side (180°). The downward leg then starts from there.
                path.arcTo(rectF, 270, -90, false);
                path.lineTo(paddingWidth, h);
            } else {
                path.moveTo(0, paddingWidth);
                // The line ends at w - paddingWidth - pointRadius, which is the top-centre of the
                // arc's oval. arcTo with forceMoveTo false therefore joins it with no gap.
                // Example: r=16, p=2, w=100 gives an end at x=82 and an oval from 66 to 98,
                // centred on 82.
                path.lineTo(w - paddingWidth - pointRadius, paddingWidth);
                RectF rectF = new RectF(w - paddingWidth - pointRadius * 2,
                        paddingWidth,
                        w - paddingWidth,
                        paddingWidth + pointRadius * 2);
                // A +90° clockwise sweep from the top (270°) ends at the oval's right side (w - p,
                // p + r). The vertical leg then runs from there to the bottom edge.
                path.arcTo(rectF, 270, 90, false);
                path.lineTo(w - paddingWidth, h);
            }
        } else if (direction == 1) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                //倒着走，起点左侧 --> 终点右侧
                path.moveTo(0, paddingWidth);
                path.lineTo(w - paddingWidth - pointRadius, paddingWidth);
                RectF rectF = new RectF(w - paddingWidth - pointRadius * 2,
                        paddingWidth,
                        w - paddingWidth,
                        paddingWidth + pointRadius * 2);
                path.arcTo(rectF, 270, 90, false);
                path.lineTo(w - paddingWidth, h);
            } else {
                //正着走，起点右侧 --> 终点左侧
                path.moveTo(w, paddingWidth);
                path.lineTo(pointRadius + paddingWidth, paddingWidth);
                RectF rectF = new RectF(paddingWidth, paddingWidth,
                        paddingWidth + pointRadius * 2,
                        paddingWidth + pointRadius * 2);
                path.arcTo(rectF, 270, -90, false);
                path.lineTo(paddingWidth, h);
            }
        } else if (direction == 2) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                //倒着走，起点右侧 --> 终点左侧
                path.moveTo(w, h - paddingWidth);
                path.lineTo(pointRadius + paddingWidth, h - paddingWidth);
                RectF rectF = new RectF(paddingWidth,
                        h - paddingWidth - pointRadius * 2,
                        paddingWidth + pointRadius * 2,
                        h - paddingWidth);
                path.arcTo(rectF, 90, 90, false);
                path.lineTo(paddingWidth, 0);
            } else {
                //正着走，起点左侧 --> 终点右侧
                path.moveTo(0, h - paddingWidth);
                path.lineTo(w - paddingWidth - pointRadius, h - paddingWidth);
                RectF rectF = new RectF(w - paddingWidth - pointRadius * 2,
                        h - paddingWidth - pointRadius * 2,
                        w - paddingWidth,
                        h - paddingWidth);
                // A -90° sweep from the bottom (90°) to the right side (0°). The leg then rises
                // along the right edge to y=0.
                path.arcTo(rectF, 90, -90, false);
                path.lineTo(w - paddingWidth, 0);
            }
        } else if (direction == 3) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                //倒着走，起点左侧 --> 终点右侧
                path.moveTo(0, h - paddingWidth);
                path.lineTo(w - paddingWidth - pointRadius, h - paddingWidth);
                RectF rectF = new RectF(w - paddingWidth - pointRadius * 2,
                        h - paddingWidth - pointRadius * 2,
                        w - paddingWidth,
                        h - paddingWidth);
                path.arcTo(rectF, 90, -90, false);
                path.lineTo(w - paddingWidth, 0);
            } else {
                //正着走，起点右侧 --> 终点左侧
                path.moveTo(w, h - paddingWidth);
                path.lineTo(pointRadius + paddingWidth, h - paddingWidth);
                RectF rectF = new RectF(paddingWidth,
                        h - paddingWidth - pointRadius * 2,
                        paddingWidth + pointRadius * 2,
                        h - paddingWidth);
                path.arcTo(rectF, 90, 90, false);
                path.lineTo(paddingWidth, 0);
            }
        } else if (direction == 4) {
            float partWidth = w / 2f;
            path.moveTo(partWidth, h);
            path.lineTo(partWidth, 0);
        }
        // With forceClosed false the measured length is that of the open path only, so the pulse
        // never travels a closing edge back to the start.
        pathMeasure.setPath(path, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
        if (isAnim) {
            float pathLength = pathMeasure.getLength();
            float stopD = mFloatPos * pathLength;
            // Until the leading end has travelled lineLength, the trailing end is held at distance
            // 0.
            float startD = stopD < lineLength ? 0 : stopD - lineLength;
            segmentPath.reset();
            // Gives the destination a zero-length first operation before getSegment appends to it.
            // Because startWithMoveTo is true, the segment begins with its own move, so nothing
            // joins the origin to the pulse.
            segmentPath.lineTo(0, 0);
            pathMeasure.getSegment(startD, stopD, segmentPath, true);
            canvas.drawPath(segmentPath, segmentPaint);
            // 脉冲段跨过起点时，把剩余部分画在路径末尾
            if (stopD < lineLength) {
                segmentPath.reset();
                segmentPath.lineTo(0, 0);
                // Wrap example: with a path length of 200, lineLength 18 and stopD 5, the first
                // draw covers 0–5 and this one covers 187–200. That adds up to 5 + 13 = 18. When
                // stopD is 0, the whole pulse sits at the tail.
                pathMeasure.getSegment(pathLength - (lineLength - stopD), pathLength, segmentPath, true);
                canvas.drawPath(segmentPath, segmentPaint);
            }
        }
    }

    @Override
    public void startAnim(boolean isReverse) {
        // Cancels any running animator first, so only one listener ever writes mFloatPos, and a
        // repeated call restarts from the start value.
        stopAnim();
        if (isReverse) {
            // In reverse the fraction runs from 1 to 0, so the pulse travels from the path's end
            // toward its start.
            valueAnimator = ValueAnimator.ofFloat(1, 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFloatPos = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
        // One pass takes 2500 ms and repeats forever. The linear interpolator keeps the pulse at a
        // constant speed along the path.
        valueAnimator.setDuration(2500);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
        isAnim = true;
    }

    @Override
    public void stopAnim() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        isAnim = false;
        postInvalidate();
    }

    /**
     * Affects only the background line. The pulse colour stays as initAttr set it.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }
}
