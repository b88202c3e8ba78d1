/*
 * Draws a vertical background line down the horizontal centre of the view and, while animated, a
 * rounded pulse that slides along it and wraps from bottom to top. onSizeChanged builds the
 * top-to-bottom track and loads it into pathMeasure. startAnim runs an endless animator that
 * stores its value in mFloatPos and requests a redraw, and onDraw cuts the pulse segment out of
 * the track at that fraction. Unlike the horizontal line, the direction never depends on language,
 * and onDraw depends on onSizeChanged having built the paths first.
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

public class VerticalPulseLineView extends View implements IPulseView {

    private Path path, segmentPath;
    private Paint paint, segmentPaint;
    private PathMeasure pathMeasure = new PathMeasure();
    private boolean isAnim = false;
    private ValueAnimator valueAnimator;
    /**
     * Position of the pulse head as a fraction of the track height, from 0 to 1.
     */
    private float mFloatPos;
    private float pulseWidth = SizeUtils.dp2px(3);//流动线的宽度px
    private float lineLength = SizeUtils.dp2px(18);//一个流动线的长度px
    private float bgStrokeWidth = SizeUtils.dp2px(2);//背景线的宽度px

    /**
     * As an ARGB int, -1 is opaque white. initAttr replaces it with the styled attribute or its
     * default resource color.
     */
    private int bgColor = -1;
    private int pulseColor = Color.GREEN;

    public VerticalPulseLineView(Context context) {
        this(context, null);
    }

    public VerticalPulseLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalPulseLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.common_round_pulse_line);
        if (array != null) {
            bgColor = array.getColor(R.styleable.common_round_pulse_line_common_line_bar_color, getResources().getColor(R.color.common_white));
            pulseColor = array.getColor(R.styleable.common_round_pulse_line_common_line_pulse_color, getResources().getColor(R.color.common_27D693));
        }
        // 初始化画笔
        paint = new Paint();
        paint.setAntiAlias(true);// 设置抗锯齿
        paint.setStrokeWidth(bgStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);

        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);// 设置抗锯齿
        segmentPaint.setColor(pulseColor);
        segmentPaint.setStrokeWidth(pulseWidth);
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setStrokeCap(Paint.Cap.ROUND);
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        segmentPath = new Path();
        // 初始化轨迹
        path = new Path();

        // The track always runs from top to bottom along x = w/2, so its length equals the view
        // height h.
        path.moveTo(w / 2f, 0);
        path.lineTo(w / 2f, h);

        pathMeasure.setPath(path, false);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(bgColor);
        // 画线
        canvas.drawPath(path, paint);

        if (isAnim) {
            // 路径总长度
            float length = pathMeasure.getLength();
            // 绘制流动线
            float stop = length * mFloatPos;
            // The pulse covers lineLength pixels ending at stop, clipped at the top. For example,
            // h 200, lineLength 54 and mFloatPos 0.5 give stop 100 and start 46.
            float start = stop < lineLength ? 0 : stop - lineLength;


            segmentPath.reset();
            // The zero-length lineTo adds nothing visible. getSegment with startWithMoveTo true
            // begins with its own moveTo, so the segment is not joined to the origin.
            segmentPath.lineTo(0, 0);

            pathMeasure.getSegment(start, stop, segmentPath, true);

            canvas.drawPath(segmentPath, segmentPaint);

            // 绘制循环时的第二条流动线
            if (stop < lineLength) {
                segmentPath.reset();
                segmentPath.lineTo(0, 0);
                // The clipped remainder is drawn at the bottom so the pulse keeps lineLength while
                // wrapping. With h 200 and stop 10, this covers 156 to 200.
                pathMeasure.getSegment(length - (lineLength - stop), length, segmentPath, true);

                canvas.drawPath(segmentPath, segmentPaint);
            }
        }
    }


    /**
     * 开始动画
     */
    @Override
    public void startAnim(boolean reverse) {
        // Cancelling first means a repeated call never leaves two animators writing mFloatPos.
        stopAnim();
        if (reverse) {
            // A reversed run moves the pulse upwards from the bottom.
            valueAnimator = ValueAnimator.ofFloat(1, 0);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0, 1);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mFloatPos = (float) animator.getAnimatedValue();
                // postInvalidate may be called from any thread and schedules onDraw with the new
                // position.
                postInvalidate();
            }
        });
        // One top-to-bottom pass takes 2500 ms at constant speed and repeats forever. A 200 px
        // tall view moves the pulse 0.08 px per ms.
        valueAnimator.setDuration(2500);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);// 循环播放
        valueAnimator.setInterpolator(new LinearInterpolator());// 匀速运动
        valueAnimator.start();
        isAnim = true;
    }

    @Override
    public void stopAnim() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        // The flag is cleared after cancelling, so the redraw requested below paints only the
        // background line.
        isAnim = false;
        postInvalidate();
    }

    public void setBgColor(int bgColor) {
        // Only the background color changes. onDraw applies it to paint on every frame, while the
        // pulse color stays as set in initAttr.
        this.bgColor = bgColor;
        postInvalidate();
    }
}
