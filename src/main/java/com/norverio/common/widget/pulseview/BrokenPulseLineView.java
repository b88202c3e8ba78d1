/*
 * Draws an L-shaped track, running along mid-height from one side edge and then straight down to
 * the bottom, plus a round-capped pulse that travels along it while animating. onSizeChanged
 * builds and measures the track, startAnim moves mFloatPos between 0 and 1 every 2.5 s, and onDraw
 * turns that fraction into a piece of the measured path.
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

public class BrokenPulseLineView extends View implements IPulseView {

    private Paint paint;
    private Paint segmentPaint;

    private Path path;
    private Path segmentPath;

    private ValueAnimator valueAnimator;

    private PathMeasure pathMeasure = new PathMeasure();

    private float mFloatPos;
    private boolean isAnim = false;

    private float pulseWidth = SizeUtils.dp2px(3);
    private float lineLength = SizeUtils.dp2px(18);
    private float bgStrokeWidth = SizeUtils.dp2px(2);

    //中断路径起点
    private float brokenStartWithPercent = 0.85f;
    //中断路径终点
    private float brokenEndWithPercent = 0.13f;

    private int bgColor = Color.WHITE;
    private int pulseColor = Color.GREEN;

    public BrokenPulseLineView(Context context) {
        this(context, null);
    }

    public BrokenPulseLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrokenPulseLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * Colours from XML attributes override the field defaults, falling back to resource colours;
     * the pulse colour is fixed into segmentPaint here, while the track colour is applied on every
     * draw so setBgColor shows on the next frame.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_round_pulse_line);
        if (typedArray != null) {
            bgColor = typedArray.getColor(R.styleable.common_round_pulse_line_common_line_bar_color, getResources().getColor(R.color.common_white));
            pulseColor = typedArray.getColor(R.styleable.common_round_pulse_line_common_line_pulse_color, getResources().getColor(R.color.common_27D693));
        }
        paint = new Paint();
        paint.setAntiAlias(true);//设置抗锯齿
        paint.setStrokeWidth(bgStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);//设置抗锯齿
        segmentPaint.setColor(pulseColor);
        segmentPaint.setStrokeWidth(pulseWidth);
        segmentPaint.setStyle(Paint.Style.STROKE);
        //设置为圆角笔触
        segmentPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        segmentPath = new Path();
        path = new Path();
        // In right-to-left layouts the track starts at the left edge and turns down at 87% of the
        // width; otherwise it starts at the right edge and turns at 13%. Example: w=400, h=100
        // gives (400,50) to (52,50) to (52,100), a length of 398.
        if (EnvironmentUtils.isReverseDirectionLang()) {
            path.moveTo(0, h / 2f);
            path.lineTo(w - w * brokenEndWithPercent, h / 2f);
            path.lineTo(w - w * brokenEndWithPercent, h);
        } else {
            path.moveTo(w, h / 2f);
            path.lineTo(w * brokenEndWithPercent, h / 2f);
            path.lineTo(w * brokenEndWithPercent, h);
        }
        pathMeasure.setPath(path, false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bgColor);
        canvas.drawPath(path, paint);
        if (isAnim) {
            // The pulse ends at mFloatPos times the track length and reaches lineLength behind
            // that point. Near the start it is clipped at 0, and the missing part is drawn at the
            // far end. Example: with length 398 and lineLength 54, stop 20 draws 0–20 and 364–398.
            float distance = pathMeasure.getLength();
            float stop = mFloatPos * distance;
            float start;
            if (stop < lineLength) {
                start = 0;
            } else {
                start = stop - lineLength;
            }

            segmentPath.reset();
            segmentPath.lineTo(0, 0);
            pathMeasure.getSegment(start, stop, segmentPath, true);
            canvas.drawPath(segmentPath, segmentPaint);
            //连接即将回到终点的path
            if (stop < lineLength) {
                start = distance - (lineLength - stop);
                stop = distance;
                segmentPath.reset();
                segmentPath.lineTo(0, 0);
                pathMeasure.getSegment(start, stop, segmentPath, true);
                canvas.drawPath(segmentPath, segmentPaint);
            }
        }
    }

    @Override
    public void startAnim(boolean reverse) {
        // Cancelling first leaves only one animator driving mFloatPos; with reverse, the fraction
        // runs from 1 to 0 and the pulse travels back along the track.
        stopAnim();
        if (reverse) {
            valueAnimator = ValueAnimator.ofFloat(1f, 0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mFloatPos = (float) animation.getAnimatedValue();
                postInvalidate();
            }
        });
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

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        postInvalidate();
    }
}
