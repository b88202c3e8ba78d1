/*
 * Vertical 24-hour bar that paints colored bands between boundary hours and lets the user drag a
 * boundary to a new whole hour. setColorList stores ColorModel entries, each giving a boundary
 * hour from 0 to 24 and the color of the band that ends there. onSizeChanged turns the view size
 * into a per-hour cellHeight. onDraw paints the bands, then hour ticks labeled every six hours,
 * then one thumb per boundary; bands and thumbs follow the entries only when there are at least
 * two. onTouchEvent grabs the thumb under a press and moves it between its neighbors, snapping its
 * value to whole hours. On release it animates the thumb to the snapped row and passes the list to
 * OnSelectCallback.
 */
package com.norverio.common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.R;
import com.norverio.common.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class HourBar extends View {

    private Paint cellPaint;
    private int cellColor = Color.BLACK;
    private int thumbColor;
    private float thumbHeight;
    private Paint thumbPaint;
    private Paint bgPaint;
    private int bgDefaultColor;
    private static final int MAX_HOUR = 24;
    private float cellWidth;
    private float barWidth;
    private float cellHeight;
    private float startX;
    private float startY;
    private int totalWidth;
    private int totalHeight;
    private Paint textPaint;
    /**
     * Label size in pixels, converted from 14sp.
     */
    private int textSize = SizeUtils.sp2px(14);
    private final List<ColorModel> colorList = new ArrayList<>();
    /**
     * Turned off while the release animation runs, so touches are ignored until it finishes or is
     * cancelled.
     */
    private boolean enable = true;
    /**
     * preValue and nextValue hold the neighboring boundary hours captured on ACTION_DOWN and bound
     * the drag; -1 means nothing is selected or there is no neighbor above.
     */
    private int preValue = -1;
    private int nextValue = -1;
    private int selectValue = -1;
    private int selectPos = -1;
    /**
     * Finger or animation y of the selected thumb; -1 means draw it at its hour row instead.
     */
    private float moveY = -1;
    private OnSelectCallback selectCallback;

    public HourBar(Context context) {
        this(context, null);
    }

    public HourBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_HourBar);
        bgDefaultColor = typedArray.getColor(R.styleable.common_HourBar_common_bar_bg_color, Color.GRAY);
        thumbColor = typedArray.getColor(R.styleable.common_HourBar_common_bar_thumb_color, Color.BLACK);
        // Thumb thickness, 5dp by default; it also serves as the inset of the bar and the margin
        // above hour 0.
        thumbHeight = (int) typedArray.getDimension(R.styleable.common_HourBar_common_bar_thumb_height, SizeUtils.dp2px(5));
        typedArray.recycle();
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setColor(thumbColor);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setStrokeWidth(thumbHeight);
        cellPaint = new Paint();
        cellPaint.setAntiAlias(true);
        cellPaint.setColor(cellColor);
        cellPaint.setStrokeWidth(SizeUtils.dp2px(1));
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(cellColor);
        textPaint.setTextSize(textSize);
        textPaint.setFakeBoldText(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(ViewUtils.resolveView(
                        getPaddingLeft() + getPaddingRight() + SizeUtils.dp2px(30f), widthMeasureSpec),
                ViewUtils.resolveView(getPaddingTop() + getPaddingBottom() + SizeUtils.dp2px(150f), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Uses the measured size rather than w and h; totalWidth keeps the padding, and the bar
        // takes a third of it.
        totalHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        totalWidth = getMeasuredWidth();
        barWidth = totalWidth / 3f;
        // Starting the bar one thumbHeight in leaves room for the round caps of the thumb lines.
        startX = thumbHeight;
        startY = getPaddingTop();
        // Hour h sits at startY + thumbHeight + h * cellHeight; e.g. totalHeight 500 and
        // thumbHeight 10 give (500 - 40) / 24, about 19.17 per hour.
        cellHeight = (totalHeight - 2f * thumbHeight * 2) / MAX_HOUR;
        cellWidth = barWidth / 4.f;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
        drawCell(canvas);
        drawThumb(canvas);
    }

    private void drawCell(Canvas canvas) {
        // Draws 25 ticks for hours 0 through 24; every sixth is two cells long and carries its
        // hour number.
        for (int i = 0; i <= MAX_HOUR; i++) {
            if (i % 6 == 0) {
                canvas.drawLine(startX + barWidth + thumbHeight, startY + thumbHeight + cellHeight * i, startX + barWidth + cellWidth * 2 + thumbHeight, startY + thumbHeight + cellHeight * i, cellPaint);
                String text = String.valueOf(i);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                // Offset that puts the middle of the text's top-to-bottom box on the tick line.
                float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
                canvas.drawText(text, startX + barWidth + cellWidth * 2 + 5 + thumbHeight, startY + thumbHeight + cellHeight * i + baseline, textPaint);
            } else {
                canvas.drawLine(startX + barWidth + thumbHeight, startY + thumbHeight + cellHeight * i, startX + barWidth + cellWidth + thumbHeight, startY + thumbHeight + cellHeight * i, cellPaint);
            }
        }
    }

    private void drawThumb(Canvas canvas) {
        if (colorList.size() > 1) {
            for (ColorModel colorModel : colorList) {
                float thumbY = startY + (colorModel.value) * cellHeight + thumbHeight;
                // The selected thumb is drawn in three passes at moveY: a wider halo at alpha 60,
                // a thinner solid line, then a 1px white center line.
                if (colorModel.value == selectValue) {
                    float moveY = this.moveY;
                    if (moveY == -1) {
                        moveY = thumbY;
                    }
                    thumbPaint.setColor(ColorUtils.setAlphaComponent(thumbColor, 60));
                    thumbPaint.setStrokeWidth(thumbHeight + thumbHeight / 4f);
                    canvas.drawLine(startX - thumbHeight / 4f, moveY, startX + barWidth + thumbHeight / 4f, moveY, thumbPaint);
                    thumbPaint.setColor(thumbColor);
                    thumbPaint.setStrokeWidth(thumbHeight - thumbHeight / 4f);
                    canvas.drawLine(startX, moveY, startX + barWidth, moveY, thumbPaint);
                    thumbPaint.setColor(Color.WHITE);
                    thumbPaint.setStrokeWidth(1);
                    canvas.drawLine(startX, moveY, startX + barWidth, moveY, thumbPaint);
                } else {
                    // Color and width are reset here because the selected branch leaves the shared
                    // paint altered.
                    thumbPaint.setColor(thumbColor);
                    thumbPaint.setStrokeWidth(thumbHeight);
                    canvas.drawLine(startX, thumbY, startX + barWidth, thumbY, thumbPaint);
                }
            }
        }
    }

    private void drawBar(Canvas canvas) {
        if (colorList.size() > 1) {
            // Each band runs from the previous boundary (the top for the first) down to this
            // entry's hour row, with 15px corners.
            float curStartY = startY;
            for (int i = 0; i < colorList.size(); i++) {
                ColorModel colorModel = colorList.get(i);
                bgPaint.setColor(colorModel.color);
                float top;
                float v = colorModel.value * cellHeight + thumbHeight + startY;
                // While dragging, the selected boundary follows moveY, so the bands on both sides
                // stretch with the finger.
                if (colorList.get(i).value == selectValue && moveY != -1) {
                    top = this.moveY;
                } else {
                    top = v;
                }
                canvas.drawRoundRect(startX, curStartY, startX + barWidth, top, 15, 15, bgPaint);
                curStartY = top;
            }
            //If the top and bottom are not the same,
            // it needs to be filled with the color of the first group for the last time
            if (colorList.get(colorList.size() - 1).value <= MAX_HOUR) {
                // The rest of the bar, down to totalHeight, is filled with the first entry's
                // color.
                bgPaint.setColor(colorList.get(0).color);
                canvas.drawRoundRect(startX, curStartY, startX + barWidth, totalHeight, 15, 15, bgPaint);
            }
        } else if (colorList.size() > 0) {
            // A single entry fills the whole bar with its color; with no entries the default
            // background color is used.
            bgPaint.setColor(colorList.get(0).color);
            canvas.drawRoundRect(startX, startY, startX + barWidth, totalHeight, 15, 15, bgPaint);
        } else {
            bgPaint.setColor(bgDefaultColor);
            canvas.drawRoundRect(startX, startY, startX + barWidth, totalHeight, 15, 15, bgPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            return false;
        }
        // Asks the parent on every event not to intercept, so a scrolling container does not take
        // over the drag.
        attemptClaimDrag();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //Traverse to find the Pos corresponding to the selected target
                for (int i = 0; i < colorList.size(); i++) {
                    ColorModel colorModel = colorList.get(i);
                    // Hit box one cell tall, centered on the boundary's hour row, running from
                    // just left of the bar to the end of the long ticks; the first match wins.
                    RectF rectF = new RectF(startX - thumbHeight, startY + thumbHeight + colorModel.value * cellHeight - cellHeight / 2f,
                            startX + barWidth + thumbHeight + cellWidth * 2, startY + thumbHeight + colorModel.value * cellHeight + cellHeight / 2f);
                    if (rectF.contains(event.getX(), event.getY())) {
                        selectPos = i;
                        selectValue = colorModel.value;
                        // For the first entry preValue stays -1, so the drag can reach hour 0.
                        if (i > 0) {
                            preValue = colorList.get(i - 1).value;
                        }
                        if (colorList.size() > 1) {
                            if (i < colorList.size() - 1) {
                                nextValue = colorList.get(i + 1).value;
                            } else {
                                // MAX_HOUR + 1 (25) lets the last boundary reach hour 24.
                                nextValue = MAX_HOUR + 1;
                            }
                        } else {
                            nextValue = MAX_HOUR + 1;
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectValue != -1) {
                    // Inside the rows between the neighbors the thumb follows the finger; outside
                    // them it clamps only at the very bottom or top when no neighbor is in the
                    // way, and otherwise keeps its last position.
                    if (event.getY() >= (preValue + 1) * cellHeight + startY && (nextValue - 1) * cellHeight + startY >= event.getY()) {
                        moveY = event.getY();
                    } else {
                        if (event.getY() >= startY + totalHeight - thumbHeight * 2 && nextValue >= MAX_HOUR) {
                            moveY = startY + totalHeight - thumbHeight * 2;
                        } else if (event.getY() <= startY && preValue <= 0) {
                            moveY = startY;
                        }
                    }
                    // Snaps to the hour strictly between the neighbors whose half-cell window
                    // contains y and writes it into the model; e.g. preValue 6, nextValue 12,
                    // cellHeight 20, startY 0, y 155 selects hour 8.
                    for (int i = preValue + 1; i < nextValue; i++) {
                        if (event.getY() < i * cellHeight + cellHeight / 2f + startY && i * cellHeight - cellHeight / 2f + startY < event.getY()) {
                            selectValue = i;
                            colorList.get(selectPos).value = selectValue;
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getY() >= (preValue + 1) * cellHeight + startY && (nextValue - 1) * cellHeight + startY >= event.getY()) {
                    // Glides from the finger to the snapped hour row; the animator's updates
                    // overwrite the moveY reset below.
                    animateToEnd(event.getY(), startY + selectValue * cellHeight + thumbHeight);
                } else {
                    moveY = -1f;
                    selectValue = -1;
                    this.enable = true;
                }
                // Drag bounds are cleared right away; selectValue stays set until the animation
                // ends so the thumb keeps its highlight.
                preValue = -1;
                nextValue = -1;
                selectPos = -1;
                moveY = -1f;
                if (selectCallback != null) {
                    selectCallback.onSelectCallback(colorList);
                }
                // Returns before postInvalidate; in the animated case the animator's updates
                // redraw the view.
                return true;
            default:
                break;
        }
        postInvalidate();
        return true;
    }


    private void attemptClaimDrag() {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Any value outside 0..24 rejects the whole list with no change; a null list is ignored.
     */
    public void setColorList(List<ColorModel> colorList) {
        if (colorList != null) {
            for (ColorModel colorModel : colorList) {
                if (colorModel.value < 0 || colorModel.value > MAX_HOUR) {
                    return;
                }
            }
            this.colorList.clear();
            this.colorList.addAll(colorList);
            postInvalidate();
        }
    }

    /**
     * Mutable boundary entry; its value is rewritten in place while the user drags it.
     */
    public static final class ColorModel {
        public ColorModel(int value, int color) {
            this.color = color;
            this.value = value;
        }

        private int color;
        private int value;

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Runs 0 to 1 over 200ms, putting moveY at the interpolated y truncated to an int. Touch is
     * disabled while it runs, and ending or cancelling clears the selection and re-enables touch.
     */
    public void animateToEnd(float start, float end) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1f);
        valueAnimator.addUpdateListener(animation -> {
            moveY = (int) (start + ((end - start) * ((float) animation.getAnimatedValue())));
            invalidate();
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                enable = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moveY = -1f;
                selectValue = -1;
                enable = true;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                moveY = -1f;
                selectValue = -1;
                enable = true;
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(200).start();
    }

    public void setSelectCallback(OnSelectCallback selectCallback) {
        this.selectCallback = selectCallback;
    }

    public interface OnSelectCallback {
        /**
         * Receives the view's own list, holding the updated values, after each release.
         */
        void onSelectCallback(List<ColorModel> colorList);
    }
}
