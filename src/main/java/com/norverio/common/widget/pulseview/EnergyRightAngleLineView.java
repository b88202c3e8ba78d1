/*
 * Draws a thin background line along a three-leg right-angled path and, while animated, loops a
 * short, thicker, round-capped pulse along it. onSizeChanged builds the path from the direction
 * attribute and the mirrored-layout flag and loads it into a shared PathMeasure. onDraw uses the
 * animator fraction held in mFloatPos to cut the pulse from that measure. startAnim and stopAnim
 * own the single ValueAnimator and the isAnim flag that gates the pulse drawing.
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
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.R;
import com.norverio.common.data.environment.EnvironmentUtils;

/**
 * 能源流向线（直角折线）
 */
public class EnergyRightAngleLineView extends View implements IPulseView {

    /**
     * Background stroke. It is recoloured from bgColor at the start of every draw.
     */
    private Paint paint;
    private int bgColor;
    private PathMeasure pathMeasure = new PathMeasure();
    /**
     * Leading end of the pulse as a fraction of the path length. The animator listener updates it.
     */
    private float mFloatPos;
    private float pointRadius = SizeUtils.dp2px(16);
    private Path path;
    private boolean isAnim = false;
    /**
     * Values 0 to 4 choose the layout. Any other value yields an empty, zero-length path, so
     * nothing is drawn.
     */
    private int direction;
    private Paint segmentPaint;
    private float pulseWidth = SizeUtils.dp2px(3);
    private float lineLength = SizeUtils.dp2px(18);
    private Path segmentPath;
    private ValueAnimator valueAnimator;
    private float bgStrokeWidth = SizeUtils.dp2px(2);
    /**
     * Keeps the horizontal legs 2dp inside the top and bottom edges, which is more than half of
     * either stroke width.
     */
    private float paddingWidth = SizeUtils.dp2px(2);

    //脉搏流向的颜色
    private int pulseColor = Color.GREEN;

    public EnergyRightAngleLineView(Context context) {
        this(context, null);
    }

    public EnergyRightAngleLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnergyRightAngleLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * Reads the same styleable as the rounded-corner line, so both views accept the same layout
     * attributes. The pulse colour reaches segmentPaint only here.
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
        // Direction 0 has a leg along the top to the centre, a drop to the bottom inset, then a
        // leg to the far edge. Its length is w + h - 2p. For w=100, h=50, p=2 that is 50 + 46 + 50
        // = 146.
        if (direction == 0) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                path.moveTo(w, paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(0, h - paddingWidth);
            } else {
                path.moveTo(0, paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(w, h - paddingWidth);
            }
        } else if (direction == 1) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                //倒着走，起点左侧 --> 终点右侧
                path.moveTo(0, paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(w, h - paddingWidth);
            } else {
                //正着走，起点右侧 --> 终点左侧
                path.moveTo(w, paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(0, h - paddingWidth);
            }
        } else if (direction == 2) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                //倒着走，起点右侧 --> 终点左侧
                path.moveTo(w, h - paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(0, paddingWidth);
            } else {
                //正着走，起点左侧 --> 终点右侧
                path.moveTo(0, h - paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(w, paddingWidth);
            }
        } else if (direction == 3) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                //倒着走，起点左侧 --> 终点右侧
                path.moveTo(0, h - paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(w, paddingWidth);
            } else {
                //正着走，起点右侧 --> 终点左侧
                path.moveTo(w, h - paddingWidth);
                path.lineTo(w / 2f, h - paddingWidth);
                path.lineTo(w / 2f, paddingWidth);
                path.lineTo(0, paddingWidth);
            }
        } else if (direction == 4) {
            float partWidth = w / 2f;
            path.moveTo(partWidth, h);
            path.lineTo(partWidth, 0);
        }
        // The path is left open, so the length excludes any closing edge.
        pathMeasure.setPath(path, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
        if (isAnim) {
            float pathLength = pathMeasure.getLength();
            // Example: on the 146-long path at fraction 0.5, stopD is 73, which is 23 down the
            // vertical leg. With lineLength 18, the pulse spans 55 to 73. A pulse straddling a
            // corner keeps the bend, because getSegment copies the path geometry.
            float stopD = mFloatPos * pathLength;
            float startD = stopD < lineLength ? 0 : stopD - lineLength;
            segmentPath.reset();
            // Zero-length first operation on the destination. getSegment then starts the pulse
            // with its own move, so nothing joins the origin to it.
            segmentPath.lineTo(0, 0);
            pathMeasure.getSegment(startD, stopD, segmentPath, true);
            canvas.drawPath(segmentPath, segmentPaint);
            // 脉冲段跨过起点时，把剩余部分画在路径末尾
            if (stopD < lineLength) {
                segmentPath.reset();
                segmentPath.lineTo(0, 0);
                pathMeasure.getSegment(pathLength - (lineLength - stopD), pathLength, segmentPath, true);
                canvas.drawPath(segmentPath, segmentPaint);
            }
        }
    }

    @Override
    public void startAnim(boolean isReverse) {
        // stopAnim runs first, so at most one animator drives mFloatPos.
        stopAnim();
        if (isReverse) {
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
        // Each pass takes 2500 ms and loops forever at constant speed. On the 146-long example
        // path that is about 58 per second.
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
     * Recolours only the background line and schedules a redraw.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }
}
