/*
 * Draws a horizontal rounded bar split into colored segments, each sized in proportion to its
 * item's num. setColorItemList copies the items, sums their num into totalMax and requests a
 * redraw. onSizeChanged works out the padded drawing area and a stroke thickness of half the
 * content height. onDraw paints the background track, lays the segments left to right as plain
 * rectangles, then caps the two ends with half-circles in the first and last nonzero colors.
 */
package com.norverio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;

import com.norverio.common.utils.SizeUtils;
import com.norverio.common.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HorizontalColorBar extends View {

    private Paint paint;
    /**
     * Sum of every item's num, recomputed in setColorItemList; while it is 0 or less, onDraw
     * paints only the background track.
     */
    private long totalMax;
    private float progressMax;
    private float progress;
    private float progressMin;
    private static final int PROGRESS_MIN = 0;
    private static final int PROGRESS_MAX = 100;
    private float totalWidth;
    private float strokeWidth;
    /**
     * Content height without padding; strokeWidth is half of it and also serves as the corner
     * radius and the diameter of the end caps.
     */
    private float height;
    private RectF rectF;
    private int barBgColor = Color.parseColor("#C8D6E6");
    //List of color block items
    private final List<ColorItem> colorItemList = new ArrayList<>();

    public HorizontalColorBar(Context context) {
        this(context, null);
    }

    public HorizontalColorBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalColorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        // One paint is shared by the track, the segments and the caps, so its color is set again
        // before each draw.
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }


    private void initAttr(Context context, AttributeSet attrs) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Wanted size is the padding plus 50dp wide and 15dp high, combined with the measure specs
        // by ViewUtils.resolveView.
        setMeasuredDimension(ViewUtils.resolveView(
                getPaddingLeft() + getPaddingRight() + SizeUtils.dp2px(50f), widthMeasureSpec),
                ViewUtils.resolveView(getPaddingTop() + getPaddingBottom() + SizeUtils.dp2px(15f), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        totalWidth = w - getPaddingLeft() - getPaddingRight();
        height = h - getPaddingTop() - getPaddingBottom();
        strokeWidth = (height) / 2.f;
        // A strip strokeWidth thick, centered in the content height; e.g. h=30 with no padding
        // gives height 30, strokeWidth 15, top 7.5 and bottom 22.5.
        rectF = new RectF(getPaddingLeft(), getPaddingTop() + (height - strokeWidth) / 2f,
                totalWidth - getPaddingRight(), (height + strokeWidth) / 2f - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(barBgColor);
        canvas.drawRoundRect(rectF, strokeWidth, strokeWidth, paint);
        if (totalMax > 0) {
            //The x coordinate offset of the color block drawn for the first time
            float xOffset;
            if (progress <= progressMin) {
                xOffset = getPaddingLeft();
            } else {
                xOffset = getPaddingLeft();
            }
            // Segments begin half a stroke to the right so the left half-circle cap, strokeWidth
            // wide, covers the rounded start.
            float startLeft = xOffset + (strokeWidth / 2);
            float left;
            float right;
            boolean isFirst = true;
            int firstColor = 0;
            int lastColor = 0;
            for (ColorItem colorItem : colorItemList) {
                // Items with num of 0 or less draw nothing and cannot supply the first or last cap
                // color.
                if (colorItem.num > 0) {
                    if (isFirst) {
                        firstColor = colorItem.color;
                        isFirst = false;
                    }
                    lastColor = colorItem.color;
                    left = startLeft;
                    paint.setColor(colorItem.color);
                    // Each segment takes num/totalMax of the span left after padding and one
                    // stroke; e.g. width 200, no padding, strokeWidth 10, nums 1 and 3: the span
                    // is 190, so the segments run 5 to 52.5 and 52.5 to 195.
                    right = left + (totalWidth - getPaddingRight() - strokeWidth) * colorItem.num / totalMax;
                    canvas.drawRect(left, getPaddingTop() + (height - strokeWidth) / 2f, right, (height + strokeWidth) / 2f - getPaddingBottom(), paint);
                    startLeft = right;
                }
            }
            // A color int of 0 marks "no segment drawn", so a segment whose color is 0 gets no
            // cap.
            if (firstColor != 0) {
                paint.setColor(firstColor);
                // Left half of a circle of diameter strokeWidth, sweeping 90 to 270 degrees and
                // filled because the paint style is FILL.
                canvas.drawArc(getPaddingLeft(), getPaddingTop() + (height - strokeWidth) / 2f, getPaddingLeft() + strokeWidth,
                        (height + strokeWidth) / 2f - getPaddingBottom(), 90, 180, false, paint);
            }
            if (lastColor != 0) {
                paint.setColor(lastColor);
                // Right cap begins half a stroke before the last segment's end and sweeps from -90
                // to 90 degrees.
                canvas.drawArc(startLeft - strokeWidth / 2, getPaddingTop() + (height - strokeWidth) / 2f, totalWidth - getPaddingRight(),
                        (height + strokeWidth) / 2f - getPaddingBottom(), -90, 180, false, paint);
            }
        }
    }

    /**
     * Replaces the items and recomputes totalMax; the list holds the same ColorItem objects, so a
     * later change to an item's num leaves totalMax stale until this is called again.
     */
    public void setColorItemList(List<ColorItem> colorItems) {
        colorItemList.clear();
        colorItemList.addAll(colorItems);
        totalMax = 0;
        for (ColorItem colorItem : colorItems) {
            totalMax += colorItem.num;
        }
        invalidate();
    }

    /**
     * Plain holder of a segment color and its weight num.
     */
    public final static class ColorItem {
        public ColorItem(@ColorInt int color, long num) {
            this.color = color;
            this.num = num;
        }

        @ColorInt
        public int color;
        public long num;
    }
}
