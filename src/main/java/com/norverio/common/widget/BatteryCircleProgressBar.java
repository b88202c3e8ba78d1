/*
 * Draws a circular battery-style ring made of a full background circle, an optional shadowed arc
 * and a progress arc filled with a sweep gradient. initAttr reads colors, stroke width and
 * progress from XML attributes, and it runs before the paints are built because they take their
 * stroke width from it. onSizeChanged computes the arc bounds and builds the gradient, so onDraw
 * relies on a layout pass having happened first. The color setters rebuild the gradient and
 * redraw. setProgress animates the drawn value from the current one to the target over 500 ms.
 */
package com.norverio.common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.R;
import com.norverio.common.utils.view.ViewUtils;

/**
 * 电池圆环进度条带渐变、单一色
 */
public class BatteryCircleProgressBar extends View {
    // 背景颜色
    private int bgColor;
    // 进度渐变的开始颜色（默认）
    private int barStartColor;
    // 进度渐变的结束颜色
    private int barEndColor;
    // 渐变中的某个渐变颜色
    private int gradientColor;
    // 当前进度
    private float currentProgress;
    // 总进度
    private float totalProgress;
    // View的宽度
    private int width;
    // View的高度
    private int height;
    // 色环的半径
    private float radius;
    // 色环的画笔宽度
    private float strokeWidth;
    // 用于定义的圆弧的形状和大小的界限
    private RectF rectF;
    /**
     * All three paints stroke with round caps at the same strokeWidth, so the shadow and progress
     * arcs sit exactly over the background ring.
     */
    private Paint barPaint, bgPaint, shadowPaint;
    private SweepGradient mGradient;
    /**
     * Zero means no shadow arc is drawn; setShadowColor turns it on with any non-zero color.
     */
    private int shadowColor = 0;

    public BatteryCircleProgressBar(Context context) {
        this(context, null);
    }

    public BatteryCircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BatteryCircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttr(context, attrs);
        // 设置进度的画笔的参数
        barPaint = new Paint();
        // 抗锯齿
        barPaint.setAntiAlias(true);
        // 防抖动
        barPaint.setDither(true);
        barPaint.setStyle(Paint.Style.STROKE);
        // 结合处为圆弧
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setStrokeWidth(strokeWidth);

        // 设置背景色画笔的参数
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setDither(true);
        bgPaint.setStyle(Paint.Style.STROKE);
        // 设置结合为圆弧
        bgPaint.setStrokeCap(Paint.Cap.ROUND);
        bgPaint.setStrokeWidth(strokeWidth);

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setDither(true);
        shadowPaint.setStyle(Paint.Style.STROKE);
        // 设置结合为圆弧
        shadowPaint.setStrokeCap(Paint.Cap.ROUND);
        shadowPaint.setStrokeWidth(strokeWidth);
    }

    private void initAttr(Context context, AttributeSet attrs) {

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_BatteryCircleProgressBar);
        // 背景颜色
        bgColor = ta.getColor(R.styleable.common_BatteryCircleProgressBar_common_bg_color, Color.GRAY);
        // 进度开始颜色
        barStartColor = ta.getColor(R.styleable.common_BatteryCircleProgressBar_common_bar_start_color, Color.GREEN);
        // 进度结束颜色
        barEndColor = ta.getColor(R.styleable.common_BatteryCircleProgressBar_common_bar_end_color, Color.GREEN);
        //色环宽度
        strokeWidth = (int) ta.getDimension(R.styleable.common_BatteryCircleProgressBar_common_bar_width, SizeUtils.dp2px(6));
        //当前进度
        currentProgress = ta.getInteger(R.styleable.common_BatteryCircleProgressBar_common_cur_progress, 0);
        //总进度
        totalProgress = ta.getInteger(R.styleable.common_BatteryCircleProgressBar_common_total_progress, 100);
        // Until setGradientColor is called, the gradient is already back at barStartColor by its
        // 0.9 stop.
        gradientColor = barStartColor;
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The wanted size on each axis is 50dp plus that axis's padding, handed with the measure
        // spec to ViewUtils.resolveView for the final size.
        setMeasuredDimension(ViewUtils.resolveView(getPaddingLeft() + getPaddingRight() + SizeUtils.dp2px(50), widthMeasureSpec),
                ViewUtils.resolveView(getPaddingTop() + getPaddingBottom() + SizeUtils.dp2px(50), heightMeasureSpec));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // width and height hold the content size inside the padding, not the full view size.
        width = w - getPaddingLeft() - getPaddingRight();
        height = h - getPaddingTop() - getPaddingBottom();
        // The radius is inset a full stroke width from half the smaller side. For example, 200x200
        // content with strokeWidth 12 gives 100 - 12 = 88, and with no padding rectF becomes (12,
        // 12, 188, 188).
        radius = (Math.min(width, height) >> 1) - strokeWidth;
        rectF = new RectF(getPaddingLeft() + (width >> 1) - radius,
                          getPaddingTop() + (height >> 1) - radius,
                          (width >> 1) + radius - getPaddingRight(),
                          (height >> 1) + radius - getPaddingBottom());
        // Rebuilt here because the gradient center depends on the new size.
        setGradent();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制背景色圆弧
        bgPaint.setColor(bgColor);
        canvas.drawArc(rectF, 0, 360, false, bgPaint);

        // 绘制阴影圆弧
        if (shadowColor != 0) {
            // The arc is stroked in the background color, so only its shadow layer stands out:
            // blur 30, offset 5px up and left, in shadowColor.
            shadowPaint.setColor(bgColor);
            shadowPaint.setShadowLayer(30, -5, -5, shadowColor);
            canvas.drawArc(rectF, -90, -(currentProgress / totalProgress) * 360f, false, shadowPaint);
        }


        // 设置当前进度的颜色 --- 默认使用渐变色
        barPaint.setColor(barStartColor);
        barPaint.setShader(mGradient);
        // The arc starts at -90° (12 o'clock) and sweeps a negative angle, so progress grows
        // counterclockwise. For example, 25 of 100 sweeps -90° and ends at 9 o'clock.
        // totalProgress must be non-zero for the fraction to be finite. While mGradient is set,
        // the shader gives the arc its colors, not the color set just above.
        canvas.drawArc(rectF, -90, -(currentProgress / totalProgress) * 360f, false, barPaint);
    }

    /**
     * 设置色环渐变色
     */
    private void setGradent() {
        // The stops are 0, 0.15, 0.75, 0.9 and 1. The gradient goes from start to end color over
        // the first 15%, holds the end color to 75%, passes gradientColor at 90% and returns to
        // the start color at 100%, so both ends meet in the same color.
        int[] colors = new int[]{barStartColor, barEndColor, barEndColor, gradientColor, barStartColor};
        // The center is taken from half the content width and height without the padding offset.
        // Before the first layout both are 0, and onSizeChanged rebuilds the gradient once sizes
        // are known.
        mGradient = new SweepGradient(width / 2f, height / 2f, colors, new float[]{0f, 0.15f, 0.75f, 0.9f, 1f});
        Matrix matrix = new Matrix();
        // 将颜色环的起始位置设置为Y轴负半轴的位置
        matrix.setRotate(-90, width / 2f, height / 2f);
        mGradient.setLocalMatrix(matrix);
        barPaint.setShader(mGradient);
    }

    /**
     * 设置进度条的颜色
     *
     * @param barStartColor 进度条的开始颜色
     * @param barEndColor   进度条的结束颜色
     */
    public void setBarColor(int barStartColor, int barEndColor) {
        // Unchanged colors skip rebuilding the shader and redrawing.
        if (this.barStartColor == barStartColor && this.barEndColor == barEndColor) {
            return;
        }

        this.barStartColor = barStartColor;
        this.barEndColor = barEndColor;
        setGradent();
        invalidate();
    }

    /**
     * 设置进度渐变的某个渐变颜色
     *
     * @param gradientColor 需要进度渐变的颜色
     */
    public void setGradientColor(int gradientColor) {
        if (this.gradientColor != gradientColor) {
            this.gradientColor = gradientColor;
            setGradent();
            invalidate();
        }
    }

    /**
     * 设置进度阴影颜色
     *
     */
    public void setShadowColor(int color) {
        if (shadowColor != color) {
            shadowColor = color;
            invalidate();
        }
    }

    /**
     * 设置进度
     */
    public void setProgress(final float progress) {
        // Snapshot of the starting value; the listener blends from this copy because the field
        // itself changes on every frame.
        final float currentProgress = this.currentProgress;
        // If the value is already at the target, there is no animation, just a redraw.
        if (currentProgress == progress) {
            invalidate();
            return;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(animation -> {
            // Linear blend by the animated fraction; for example, 20 to 80 at fraction 0.5 gives
            // 20 + 60 * 0.5 = 50.
            this.currentProgress = currentProgress + (progress - currentProgress) * (float) animation.getAnimatedValue();
            invalidate();
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel both snap the field to the exact target, even when the animation
                // stops early.
                BatteryCircleProgressBar.this.currentProgress = progress;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                BatteryCircleProgressBar.this.currentProgress = progress;
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(500).start();
    }
}
