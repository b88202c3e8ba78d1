/*
 * Draws a vertical day ruler of 48 half-hour cells with one draggable thumb per ColorModel in
 * colorList, and lets the user move a thumb to a new cell. onSizeChanged works out the cell
 * geometry that onDraw and onTouchEvent both rely on. onDraw paints the coloured bands, then the
 * ticks and hour labels, then the thumbs on top. A gesture runs down, move, up: down picks the
 * thumb and its neighbour bounds, and move tracks the finger in moveY and writes the snapped cell
 * into the touched ColorModel. Up animates the thumb onto that cell and hands the list to the
 * OnSelectCallback; while that animation runs, enable is false and touches are refused.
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

public class HourScrollBar extends View {
    /**
     * 总刻度数，一天48格，每格半小时
     */
    private static final int MAX_HOUR = 48;

    private Paint bgPaint; //刻度尺画笔
    private Paint thumbPaint; //滑块画笔
    private Paint cellPaint; //刻度尺分割线画笔
    private Paint textPaint;

    /**
     * Entries are drawn and hit-tested in list order, and each thumb's drag range comes from its
     * list neighbours, so those bounds hold only when values ascend. The list holds the same
     * ColorModel objects given to setColorList, so a drag changes the caller's objects too.
     */
    private final List<ColorModel> colorList = new ArrayList<>();

    private int totalWidth; //控件总宽度
    private int totalHeight; //控件总高度

    private float startX; //刻度尺起始位置，包含thumb的高度
    private float startY; //刻度尺起始Y位置，即paddingTop

    private float barWidth; //刻度尺宽度
    private float cellHeight; //刻度尺单格高度，即半小时的高度

    private float cellWidth; //刻度尺单格宽度

    private float thumbHeight; //滑块高度

    private int bgDefaultColor;
    private int thumbColor; //滑块颜色
    private int cellColor = Color.BLACK; //刻度尺颜色
    private int textSize = SizeUtils.sp2px(14); //刻度标识文字大小

    /**
     * Cleared while animateToEnd runs so that a new drag cannot start mid-animation.
     */
    private boolean enable = true; //是否可以继续响应滑动事件
    /**
     * 前一个滑块的值，没有前一个时为-1
     */
    private int preValue = -1;
    /**
     * 后一个滑块的值，没有后一个时为MAX_HOUR + 1
     */
    private int nextValue = -1;
    /**
     * 当前选中的选中位置
     */
    private int selectValue = -1;
    /**
     * 当前选中的列表位置
     */
    private int selectPos = -1;
    /**
     * 滑块实际的位置
     */
    private float moveY = -1;
    /**
     * Called on every up or cancel that reaches the switch, whether or not a thumb was dragged,
     * and receives the live colorList.
     */
    private OnSelectCallback selectCallback;

    public HourScrollBar(Context context) {
        this(context, null);
    }

    public HourScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HourScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        init();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.common_HourBar);
        bgDefaultColor = typedArray.getColor(R.styleable.common_HourBar_common_bar_bg_color, Color.GRAY);
        thumbColor = typedArray.getColor(R.styleable.common_HourBar_common_bar_thumb_color, Color.BLACK);
        // Truncated to whole pixels and defaulting to 5dp; besides the thumb stroke width, it also
        // sets the gap between the bar edge and the first and last ticks.
        thumbHeight = (int) typedArray.getDimension(R.styleable.common_HourBar_common_bar_thumb_height, SizeUtils.dp2px(5));
        typedArray.recycle();
    }

    /**
     * Must run after initAttr because thumbPaint takes thumbColor and thumbHeight; drawThumb later
     * changes thumbPaint's colour and width on every draw.
     */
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
        // Asks for 30dp by 150dp plus padding, and passes each size with its spec to
        // ViewUtils.resolveView.
        int width = getPaddingLeft() + getPaddingRight() + SizeUtils.dp2px(30);
        int height = getPaddingTop() + getPaddingBottom() + SizeUtils.dp2px(150);
        setMeasuredDimension(
                ViewUtils.resolveView(width, widthMeasureSpec),
                ViewUtils.resolveView(height, heightMeasureSpec)
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The thumb centre for value v sits at startY + thumbHeight + v * cellHeight. With
        // totalHeight 500 and thumbHeight 5, cellHeight is (500 - 20) / 48 = 10, so value 0 sits
        // at startY + 5 and value 48 at startY + 485.
        totalHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        totalWidth = getMeasuredWidth();
        barWidth = totalWidth / 3f; //刻度尺占总体三分之一的宽度
        startX = thumbHeight; //起始位置一半是滑块
        startY = getPaddingTop(); //起始位置与paddingTop的位置一致
        //48等分，每格为半小时的高度
        cellHeight = (totalHeight - thumbHeight * 4) / (float) MAX_HOUR;
        // Ticks are cellWidth long on half hours and twice that on whole hours, starting just
        // right of the bar.
        cellWidth = barWidth / 4;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: bands first, then ticks and labels, then thumbs, so the thumbs cover the
        // band edges.
        drawBar(canvas);
        drawCell(canvas);
        drawThumb(canvas);
    }

    private void drawCell(Canvas canvas) {
        // Draws 49 tick lines, cell borders 0 through 48, on the thumb-centre grid so each tick
        // lines up with a thumb at that value.
        for (int i = 0; i <= MAX_HOUR; i++) {
            if (i % 2 == 0) {
                canvas.drawLine(
                        startX + barWidth + thumbHeight,
                        startY + thumbHeight + cellHeight * i,
                        startX + barWidth + cellWidth * 2 + thumbHeight,
                        startY + thumbHeight + cellHeight * i,
                        cellPaint
                );
            } else {
                canvas.drawLine(
                        startX + barWidth + thumbHeight,
                        startY + thumbHeight + cellHeight * i,
                        startX + barWidth + cellWidth + thumbHeight,
                        startY + thumbHeight + cellHeight * i,
                        cellPaint
                );
            }
            // Every 12 cells is 6 hours, so labels i / 2 come out as 0, 6, 12, 18 and 24.
            if (i % 12 == 0) {
                String text = String.valueOf(i / 2);
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
                float offsetY = fontTotalHeight / 2 - fontMetrics.bottom;//计算画线时的基线
                // The text starts 5 px right of the long tick, and offsetY moves the baseline so
                // the glyphs centre on the tick.
                canvas.drawText(text, startX + barWidth + cellWidth * 2 + 5 + thumbHeight, startY + thumbHeight + cellHeight * i + offsetY, textPaint);
            }
        }
    }

    private void drawThumb(Canvas canvas) {
        // Thumbs are drawn only for two or more entries; a single entry just colours the whole
        // bar.
        if (colorList.size() > 1) {
            for (ColorModel item : colorList) {
                int actValue = item.value;
                float y = startY + (actValue) * cellHeight + thumbHeight; //以一半滑块的高度为基准线,这里的基准是前面半个圆的中心位置
                // The selected thumb follows moveY while a drag or the snap animation sets it, and
                // otherwise stays at its cell.
                if (actValue == selectValue) {
                    float moveY = this.moveY;
                    //滑块移动
                    if (moveY == -1) {
                        moveY = y;
                    }

                    //滑块发亮+光圈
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
                    // thumbPaint is reset here because the selected branch leaves it white and 1
                    // px wide.
                    thumbPaint.setColor(thumbColor);
                    thumbPaint.setStrokeWidth(thumbHeight);
                    canvas.drawLine(startX, y, startX + barWidth, y, thumbPaint);
                }
            }
        }
    }

    private void drawBar(Canvas canvas) {
        if (colorList.size() > 1) {
            // Each entry colours the band from the previous thumb (or the top) down to its own
            // thumb, so entry i's colour sits above thumb i.
            float preSpaceY = startY;
            for (int i = 0; i < colorList.size(); i++) {
                ColorModel colorModel = colorList.get(i);
                bgPaint.setColor(colorModel.color);
                float y = colorModel.value * cellHeight + thumbHeight + startY; //以一半滑块的高度为基准线,这里的基准是前面半个圆的中心位置
                // During a drag the selected band ends at the finger, so the bands on either side
                // stretch and shrink live.
                if (colorList.get(i).value == selectValue && moveY != -1) {
                    y = moveY;
                }
                canvas.drawRoundRect(startX, preSpaceY, startX + barWidth, y, 15, 15, bgPaint);
                preSpaceY = y;
            }
            //最后一个
            if (colorList.get(colorList.size() - 1).value <= MAX_HOUR) {
                bgPaint.setColor(colorList.get(0).color);
                canvas.drawRoundRect(startX, preSpaceY, startX + barWidth, totalHeight, 15, 15, bgPaint);
            }
        } else if (colorList.size() > 0) {
            // A single entry fills the whole bar with its colour; with no entries, the styled
            // default colour is used.
            bgPaint.setColor(colorList.get(0).color);
            canvas.drawRoundRect(startX, startY, startX + barWidth, totalHeight, 15, 15, bgPaint);
        } else {
            bgPaint.setColor(bgDefaultColor);
            canvas.drawRoundRect(startX, startY, startX + barWidth, totalHeight, 15, 15, bgPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN means this view gets no further events from that gesture.
        if (!enable) {
            return false;
        }
        // Called on every event so a scrolling parent does not take over in the middle of a drag.
        attemptClaimDrag();
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps only if the finger is released inside the band used by ACTION_MOVE,
                // animating from the finger to the centre of selectValue's cell; otherwise the
                // selection is dropped at once.
                if (event.getY() >= preValue * cellHeight + startY + cellHeight && event.getY() <= cellHeight * (nextValue - 1) + startY) {
                    animateToEnd(event.getY(), startY + selectValue * cellHeight + thumbHeight);
                } else {
                    moveY = -1;
                    selectValue = -1;
                    enable = true;
                }
                // Drag state is cleared now, including moveY; animateToEnd's updates set moveY
                // again on each frame.
                preValue = -1;
                nextValue = -1;
                selectPos = -1;
                moveY = -1;
                if (selectCallback != null) {
                    selectCallback.onSelectCallback(colorList);
                }
                // Returns before the postInvalidate below, so redraws come from the animator.
                return true;
            case MotionEvent.ACTION_DOWN:
                // Picks the first entry whose hit box holds the touch: half a cell above and below
                // the thumb centre, reaching from thumbHeight left of the bar to the end of the
                // long ticks.
                for (int i = 0; i < colorList.size(); i++) {
                    ColorModel actItem = colorList.get(i);
                    RectF rectF = new RectF(
                            startX - thumbHeight,
                            startY + thumbHeight + actItem.value * cellHeight - cellHeight / 2,
                            startX + barWidth + cellWidth * 2 + thumbHeight,
                            startY + thumbHeight + actItem.value * cellHeight + cellHeight / 2);
                    if (rectF.contains(event.getX(), event.getY())) {
                        selectPos = i;
                        selectValue = actItem.value;
                        // With values 10, 20 and 30, touching 20 gives preValue 10 and nextValue
                        // 30. The first thumb keeps preValue -1 and the last gets nextValue 49, so
                        // the ends of the ruler bound them instead.
                        if (i > 0) {
                            preValue = colorList.get(i - 1).value;
                        }
                        if (colorList.size() > 1 && i < colorList.size() - 1) {
                            nextValue = colorList.get(i + 1).value;
                        } else {
                            nextValue = MAX_HOUR + 1;
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Ignored unless ACTION_DOWN hit a thumb.
                if (selectValue != -1) {
                    //滑动在前后两个滑块之间
                    if (event.getY() >= cellHeight * (preValue + 1) + startY && event.getY() <= cellHeight * (nextValue - 1) + startY) {
                        // Inside the band, one cell clear of each neighbour, moveY follows the
                        // finger. Past the ends it clamps to the bottom when nextValue is 48 or
                        // more, or to startY when preValue is 0 or less; elsewhere moveY keeps its
                        // last value.
                        moveY = event.getY();
                    }
                    //滑动到最底部
                    else if (event.getY() >= totalHeight + startY - thumbHeight * 2 && nextValue >= MAX_HOUR) {
                        moveY = totalHeight + startY - thumbHeight * 2;
                    }
                    //滑到最顶部
                    else if (event.getY() <= startY && preValue <= 0) {
                        moveY = startY;
                    }
                    // Snaps to the cell from preValue + 1 to nextValue - 1 whose line i *
                    // cellHeight + startY lies within half a cell of the finger, and writes it
                    // into the touched ColorModel. With startY 0, cellHeight 10 and neighbours 10
                    // and 30, a finger at y 154 gives i = 15 because 145 < 154 < 155.
                    for (int i = preValue + 1; i < nextValue; i++) {
                        if (event.getY() < i * cellHeight + cellHeight / 2 + startY && event.getY() > i * cellHeight - cellHeight / 2 + startY) {
                            //滑块在当前刻度左右一半以内
                            selectValue = i;
                            colorList.get(selectPos).value = selectValue;
                            break;
                        }
                    }
                }
                break;
        }
        // Redraws after down and move so the thumb and the bands track the finger.
        postInvalidate();
        return true;
    }


    /**
     * Asks the parent, and through it each ancestor, not to intercept the rest of this gesture.
     */
    private void attemptClaimDrag() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * All or nothing: null, or any value outside 0 to 48, leaves the current list untouched;
     * otherwise the entries replace it and a redraw is posted. The list is not sorted here.
     */
    public void setColorList(List<ColorModel> colors) {
        if (colors == null) {
            return;
        }
        for (ColorModel item : colors) {
            if (item.value < 0 || item.value > MAX_HOUR) {
                return;
            }
        }
        colorList.clear();
        colorList.addAll(colors);
        postInvalidate();
    }

    /**
     * 实现滑块操作后回弹到选中的刻度位置
     */
    public void animateToEnd(float start, float end) {
        // Moves moveY from start to end over 200 ms, truncated to whole pixels; for start 154 and
        // end 155, the halfway frame gives 154.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            float ready = (end - start) * value;
            moveY = (int) (start + ready);
            invalidate();
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Touches are refused until the animation ends or is cancelled, and either one
                // then clears the selection so the thumb draws at its cell again.
                enable = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                moveY = -1;
                selectValue = -1;
                enable = true;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                moveY = -1;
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

    /**
     * Receives the live colorList, whose ColorModel values already hold the snapped cells.
     */
    public interface OnSelectCallback {
        void onSelectCallback(List<ColorModel> colorList);
    }

    /**
     * value is the thumb's cell, and color fills the band just above that thumb.
     */
    public static final class ColorModel {
        private int color;
        //value的范围规定在0-48，每一格为半小时
        private int value;

        public ColorModel(int value, int color) {
            this.color = color;
            this.value = value;
        }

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
}
