/*
 * Draws an animated wave made of three sine curves, each spanning one full period across the
 * view's width. A ValueAnimator moves the phase from 0 to 2π every two seconds, endlessly. Each
 * frame, onDraw rebuilds the three paths from calculateY, and drawPath stamps dots along each one
 * whose size tapers toward both ends. startAnim and stopAnim control the motion, and detaching the
 * view stops it.
 */
package com.norverio.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class SinusoidView extends View {

    private final Path path = new Path();//主波浪
    private final Path path2 = new Path();//相位差
    private final Path path3 = new Path();//y轴错位
    /**
     * Besides setting the stroke width, this value is the x step between path points and sets the
     * vertical offsets of the curves.
     */
    private final float lineWidth = 10f;//波浪宽度
    private Paint paint;
    private ValueAnimator valueAnimator;

    /**
     * The phase in radians, from 0 to 2π. The animator writes it and onDraw reads it.
     */
    private float mAnimatorValue;//动画进度

    public SinusoidView(Context context) {
        this(context, null);
    }

    public SinusoidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinusoidView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        // Because calculateY multiplies by h/2, a height of 200 gives h = 160 and a swing of ±80
        // around the centre line.
        float h = getHeight() - lineWidth * 4;
        float centerH = (getHeight() / 2f) + (lineWidth / 2f);


        float progress = mAnimatorValue;

        //重置路线
        path.reset();
        // All three paths are rebuilt from scratch on every frame, so they must be cleared first.
        path2.reset();
        path3.reset();

        //主波浪 y轴偏移 lienWidth / 2
        path.moveTo(0, calculateY(0, h, w, progress) + centerH + 5);

        //次波浪,相位差 pi
        path2.moveTo(0, calculateY(0, h, w, progress + (float) Math.PI) + centerH + 5);

        //错位，y轴偏移
        path3.moveTo(0, calculateY(0, h, w, progress) + centerH - lineWidth);


        //绘制每个点的y
        for (float i = 0; i < w; i += lineWidth) {
            //绘制每个点的y，都是根据公式(sin函数的结果*振幅h/2)+中心线
            float calculateY = calculateY(i, h, w, progress) + centerH + 5;
            // Points fall every lineWidth from 0, and the last one lies less than lineWidth before
            // the right edge.
            path.lineTo(i, calculateY);
            float calculateY2 = calculateY(i, h, w, progress + (float) Math.PI) + centerH + 5;
            path2.lineTo(i, calculateY2);
            float calculateY3 = calculateY(i, h, w, progress) + centerH - lineWidth;
            path3.lineTo(i, calculateY3);
        }

        // The faint offset curve is drawn first at alpha 51, then the mirrored curve, so the main
        // curve is drawn on top.
        drawPath(canvas, path3, paint, Color.parseColor("#AED8E9"), lineWidth, 51);
        drawPath(canvas, path2, paint, Color.parseColor("#AED8E9"), lineWidth, 255);
        drawPath(canvas, path, paint, Color.parseColor("#647FA3"), lineWidth, 255);

    }

    //路线，画笔颜色，画笔默认宽度，不透明度
    private void drawPath(Canvas canvas, Path path, Paint paint, int color, float lineWidth, int alpha) {
        //测量器
        PathMeasure pathMeasure = new PathMeasure(path, false);
        //测量路线长度
        float length = pathMeasure.getLength();

        //已走过的距离
        float distance = 0;
        //当前点坐标
        float[] pos = new float[2];
        //当前点的切线(二维数组只取前2值)
        float[] tan = new float[2];

        // Dots are stamped every 2 px along the path. The first 30% of the length grows from 2 to
        // lineWidth and the last 30% shrinks back, so at 15% the width is 8 * 0.5 + 2 = 6. The
        // shared paint's width, color and alpha are reset for every dot.
        while (distance <= length) {
            //获取此时点坐标
            pathMeasure.getPosTan(distance, pos, tan);

            //已走过距离占总长度的百分比
            float percent = distance / length;


            //设置不同的绘画风格
            if (percent < 0.3f) {
                //画笔圆点慢慢变大（从2f开始）
                paint.setStrokeWidth((lineWidth - 2f) * (percent / 0.3f) + 2f);
            } else if (percent > 0.7f) {
                //画笔圆点慢慢变小（最小2f）
                paint.setStrokeWidth(lineWidth - (lineWidth - 2f) * ((percent - 0.7f) / 0.3f));
            } else {
                paint.setStrokeWidth(lineWidth);
            }
            paint.setColor(color);
            //设置不透明度
            paint.setAlpha(alpha);
            //画点
            canvas.drawPoint(pos[0], pos[1], paint);
            //每次循环多走2距离
            distance += 2;
        }
    }

    //绘制每个点的y，y = sin (a+b)
    private float calculateY(float x, float h, float w, float progress) {
        // One sine period fits the width, so x = w/4 at phase 0 gives the full h/2.
        return h / 2f * (float) Math.sin(x * 2f * Math.PI / w + progress);
    }

    public void startAnim() {
        // Stopping first means a repeated call never leaves an earlier animator running.
        stopAnim();
        // The linear interpolator and infinite repeat advance the phase at a constant rate, one
        // full cycle per 2000 ms, with no pause between cycles.
        valueAnimator = ValueAnimator.ofFloat(0, (float) (Math.PI * 2));
        valueAnimator.addUpdateListener(animation1 -> {
            mAnimatorValue = (float) animation1.getAnimatedValue();
            postInvalidate();
        });
        //动画时间
        valueAnimator.setDuration(2000);

        //无限重复次数
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();

    }

    public void stopAnim() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator = null;
        }
        postInvalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping here ends the animator's updates once the view is detached.
        stopAnim();
    }
}
