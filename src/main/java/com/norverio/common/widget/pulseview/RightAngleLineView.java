/*
 * Draws an L-shaped background line with one horizontal and one vertical leg and, while animated,
 * a rounded pulse that runs along both legs and wraps from the end back to the start. The
 * direction attribute and EnvironmentUtils.isReverseDirectionLang() together choose which top
 * corner the bend sits in. onSizeChanged builds that path and loads it into pathMeasure. startAnim
 * drives mFloatPos through an endless animator, and each update triggers onDraw, which cuts the
 * pulse segment out of the path. onDraw depends on onSizeChanged having built path and segmentPath
 * first.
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
 * 直角线
 */
public class RightAngleLineView extends View implements IPulseView {

    private Path path, segmentPath;
    private Paint paint, segmentPaint;
    private PathMeasure pathMeasure = new PathMeasure();
    private boolean isAnim = false;
    private ValueAnimator valueAnimator;
    /**
     * Position of the pulse head as a fraction of the whole L-shaped track, from 0 to 1.
     */
    private float mFloatPos;
    //流动线的宽度px
    private float pulseWidth = SizeUtils.dp2px(3);
    //一个流动线的长度px
    private float lineLength = SizeUtils.dp2px(18);
    //背景线的宽度px
    private float bgStrokeWidth = SizeUtils.dp2px(2);
    //内边距
    private float paddingWidth = SizeUtils.dp2px(2);

    /**
     * As an ARGB int, -1 is opaque white. initAttr replaces it with the styled attribute or its
     * default resource color.
     */
    private int bgColor = -1;
    private int pulseColor = Color.GREEN;
    //拐角方向：默认0，可选1，两者左右相反
    private int direction;


    public RightAngleLineView(Context context) {
        this(context, null);
    }

    public RightAngleLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightAngleLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.common_round_pulse_line);
        if (array != null) {
            bgColor = array.getColor(R.styleable.common_round_pulse_line_common_line_bar_color, getResources().getColor(R.color.common_white));
            pulseColor = array.getColor(R.styleable.common_round_pulse_line_common_line_pulse_color, getResources().getColor(R.color.common_27D693));
            // Read once here and used only when onSizeChanged builds the track. It is 0 when the
            // attribute is absent.
            direction = array.getInt(R.styleable.common_round_pulse_line_common_line_direction, 0);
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

        // Both legs are inset by paddingWidth from the top edge and the bend-side edge. A stroke
        // up to pulseWidth wide, centred on them, therefore stays inside the view. Any direction
        // other than 0 or 1 leaves the path empty, so nothing is drawn.
        if (direction == 0) {
            // For direction 0, this branch puts the bend at the top right and the track starts at
            // the left. The else branch puts it at the top left and starts at the right. Direction
            // 1 swaps these two shapes.
            if (EnvironmentUtils.isReverseDirectionLang()) {
                path.moveTo(0, paddingWidth);
                path.lineTo(w - paddingWidth, paddingWidth);
                path.lineTo(w - paddingWidth, h);
            } else {
                path.moveTo(w, paddingWidth);
                path.lineTo(paddingWidth, paddingWidth);
                path.lineTo(paddingWidth, h);
            }
        } else if (direction == 1) {
            if (EnvironmentUtils.isReverseDirectionLang()) {
                path.moveTo(w, paddingWidth);
                path.lineTo(paddingWidth, paddingWidth);
                path.lineTo(paddingWidth, h);
            } else {
                path.moveTo(0, paddingWidth);
                path.lineTo(w - paddingWidth, paddingWidth);
                path.lineTo(w - paddingWidth, h);
            }
        }

        // The track length is (w - paddingWidth) + (h - paddingWidth). For example, w 100, h 60
        // and padding 6 give 94 + 54 = 148, which onDraw reads on every frame.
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
            // The pulse covers lineLength pixels ending at stop, clipped at the start of the
            // track. getSegment follows the path through the bend, so a pulse near the corner is
            // drawn bent across both legs.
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
                // The clipped remainder is drawn at the tail end of the vertical leg. With length
                // 148, lineLength 54 and stop 20, this covers 114 to 148, and the two pieces
                // together total 54 px.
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
            // A reversed run moves the pulse from the end of the vertical leg back along the
            // horizontal leg.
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
        // One pass over both legs takes 2500 ms at constant speed and repeats forever, so a longer
        // L moves the pulse faster in pixels.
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
