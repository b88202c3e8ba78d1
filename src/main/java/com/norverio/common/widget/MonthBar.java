/*
 * Draws a vertical bar of twelve month labels over a rounded background, with horizontal thumbs
 * that sit on row boundaries numbered 0 to 12 and are set through setThumbPosList. A touch near a
 * thumb picks it. Dragging moves it between its neighbours and snaps its value to the nearest
 * boundary. Lifting the finger animates the thumb to that boundary and passes the list to the
 * callback. onSizeChanged computes the geometry that onDraw and onTouchEvent share. The drag state
 * fields return to -1 between gestures, and touches are ignored while the snap animation runs.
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

import com.blankj.utilcode.util.SizeUtils;
import com.norverio.common.R;
import com.norverio.common.utils.ConstantsUtils;
import com.norverio.common.utils.view.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MonthBar extends View {
    /**
     * Holds one rect per month row and is rebuilt in onSizeChanged. The left and right edges of
     * entry 0 set the horizontal extent of every thumb.
     */
    private final List<RectF> textRectFList = new ArrayList<>();
    /**
     * Thumb values are boundaries from 0 to 12, and value v is drawn at startY + v * cellHeight.
     * Touch handling treats list neighbours i - 1 and i + 1 as the thumbs above and below, and
     * dragging overwrites entries in place.
     */
    private final List<Integer> thumbPosList = new ArrayList<>();
    private float cellHeight;
    private float totalWidth;
    private float totalHeight;
    private int bgColor;
    private int selectThumbColor;
    private int unSelectThumbColor;
    private int textColor;
    private int textSize;
    private int thumbHeight;
    private RectF bgRectF;
    private Paint bgPaint;
    private Paint thumbPaint;
    private Paint textPaint;
    private boolean enable = true;
    /**
     * Drag state. preValue and nextValue are the values of the neighbouring thumbs that limit the
     * drag, selectValue is the current value of the dragged thumb, and selectPos is its index in
     * thumbPosList.
     */
    private int preValue = -1, nextValue = -1, selectValue = -1, selectPos = -1;
    /**
     * startY is the top of the first row. moveY is the y at which the selected thumb is drawn
     * during a drag or animation, and -1 means it is drawn at its snapped value.
     */
    private float startY = -1, moveY = -1;
    private List<String> monthList = new ArrayList<>();
    private static final int MAX_MONTH = 12;

    public MonthBar(Context context) {
        this(context, null);
    }

    public MonthBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // onDraw reads indexes 0 to 11, so this list needs at least twelve entries.
        monthList = ConstantsUtils.getMonthList(context);

        initAttr(context, attrs);
        init();
    }

    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.common_MonthBar);
        bgColor = ta.getColor(R.styleable.common_MonthBar_common_bar_bg_color, Color.GRAY);
        textColor = ta.getColor(R.styleable.common_MonthBar_common_bar_text_color, Color.WHITE);
        textSize = (int) ta.getDimension(R.styleable.common_MonthBar_common_bar_text_size, SizeUtils.sp2px(14));
        selectThumbColor = ta.getColor(R.styleable.common_MonthBar_common_bar_thumb_select_color, Color.RED);
        unSelectThumbColor = ta.getColor(R.styleable.common_MonthBar_common_bar_thumb_color, Color.LTGRAY);
        thumbHeight = (int) ta.getDimension(R.styleable.common_MonthBar_common_bar_thumb_height, SizeUtils.dp2px(5));

        ta.recycle();
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        thumbPaint = new Paint();
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(unSelectThumbColor);
        thumbPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width;
        int height;
        int minWidth = getPaddingLeft() + getPaddingRight() + SizeUtils.dp2px(30);
        // The minimum is 30 dp by 150 dp plus padding. It is combined with each measure spec by
        // ViewUtils.resolveView.
        int minHeight = getPaddingTop() + getPaddingBottom() + SizeUtils.dp2px(150);

        width = ViewUtils.resolveView(minWidth, widthMeasureSpec);
        height = ViewUtils.resolveView(minHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        totalWidth = getMeasuredWidth();
        totalHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();

        // Space of thumbHeight is kept above and below the rows. For example, a height of 600 with
        // no padding and thumbHeight 12 gives cellHeight (600 - 24) / 12 = 48, startY 12, and rows
        // from 12 to 588.
        cellHeight = (totalHeight - thumbHeight * 2) / MAX_MONTH;

        startY = getPaddingTop() + thumbHeight;
        // The background and the rows are inset by thumbHeight on both sides, so the wider
        // selected thumb still fits inside the view.
        bgRectF = new RectF(thumbHeight, startY, totalWidth - thumbHeight, startY + cellHeight * MAX_MONTH);
        textRectFList.clear();
        for (int i = 0; i < MAX_MONTH; i++) {
            textRectFList.add(new RectF(thumbHeight, i * cellHeight + startY, totalWidth - thumbHeight, startY + (i + 1) * cellHeight));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //画背景矩形
        canvas.drawRoundRect(bgRectF, 10, 10, bgPaint);

        //画滑块
        for (Integer value : thumbPosList) {
            // The selected thumb follows moveY while it is set. It is drawn with a stroke 1.25
            // times thumbHeight and extends thumbHeight/4 past the row on each side, with a white
            // centre line and a white dot at each end.
            if (value == selectValue) {
                final float moveYPos;
                if (moveY == -1) {
                    moveYPos = startY + value * cellHeight;
                } else {
                    moveYPos = moveY;
                }
                thumbPaint.setColor(selectThumbColor);
                thumbPaint.setStrokeWidth(thumbHeight + thumbHeight / 4f);
                thumbPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(textRectFList.get(0).left - thumbHeight / 4f,
                        moveYPos,
                        textRectFList.get(0).right + thumbHeight / 4f,
                        moveYPos,
                        thumbPaint);
                thumbPaint.setColor(Color.WHITE);
                thumbPaint.setStrokeWidth(1);
                thumbPaint.setStyle(Paint.Style.FILL);
                canvas.drawLine(textRectFList.get(0).left + thumbHeight / 2f,
                        moveYPos,
                        textRectFList.get(0).right - thumbHeight / 2f,
                        moveYPos,
                        thumbPaint);
                canvas.drawCircle(textRectFList.get(0).left - thumbHeight / 4f, moveYPos, thumbHeight / 3f, thumbPaint);
                canvas.drawCircle(textRectFList.get(0).right + thumbHeight / 4f, moveYPos, thumbHeight / 3f, thumbPaint);
            } else {
                // Unselected thumbs are plain lines at their snapped boundary, exactly as wide as
                // the rows.
                thumbPaint.setColor(unSelectThumbColor);
                thumbPaint.setStrokeWidth(thumbHeight);
                thumbPaint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(textRectFList.get(0).left,
                        startY + value * cellHeight,
                        textRectFList.get(0).right,
                        startY + value * cellHeight,
                        thumbPaint);
            }
        }
        //画文字
        for (int i = 0; i < MAX_MONTH; i++) {
            String text = monthList.get(i);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // This converts a row centre to a text baseline so the label sits vertically centred.
            // For example, top -20 and bottom 5 give 25 / 2 - 5 = 7.5 px below the centre.
            float baseline = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
            canvas.drawText(text, textRectFList.get(i).centerX(), textRectFList.get(i).centerY() + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // enable is false only while the snap animation runs.
        if (!enable) return false;

        // This keeps scrolling parents from taking over the vertical drag.
        attemptClaimDrag();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                for (int i = 0; i < thumbPosList.size(); i++) {
                    int tempValue = thumbPosList.get(i);
                    // The hit zone is a band of cellHeight/3 above and below the thumb line, which
                    // is 16 px each way when cellHeight is 48.
                    RectF rectF = new RectF(textRectFList.get(0).left, startY + tempValue * cellHeight - cellHeight / 3f, textRectFList.get(0).right, startY + tempValue * cellHeight + cellHeight / 3f);
                    if (rectF.contains(event.getX(), event.getY())) {
                        selectPos = i;
                        selectValue = tempValue;
                        // The first thumb gets preValue 0 only when some thumb sits at 12.
                        // Otherwise preValue keeps -1, so that thumb may reach boundary 0.
                        if (i > 0) {
                            preValue = thumbPosList.get(i - 1);
                        } else if (thumbPosList.contains(MAX_MONTH)) {
                            preValue = 0;
                        }

                        if (thumbPosList.size() > 1 && i < thumbPosList.size() - 1) {
                            nextValue = thumbPosList.get(i + 1);
                        } else {
                            // The last thumb may go up to 12 (nextValue 13) unless some thumb sits
                            // at 0, in which case it may go up to 11.
                            nextValue = thumbPosList.contains(0) ? MAX_MONTH : MAX_MONTH + 1;
                        }
                        break;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectValue != -1) {
                    // Outside the band between the neighbours, moveY changes only to clamp to an
                    // end edge, and only when no neighbour blocks that end. Otherwise it keeps its
                    // last value.
                    if (event.getY() < ((preValue + 1) * cellHeight + startY) || (((nextValue - 1) * cellHeight + startY) < event.getY())) {
                        //超出相邻滑块之间的区域时，只在两端贴边
                        if (event.getY() >= startY + totalHeight - thumbHeight * 2 && nextValue >= MAX_MONTH) {
                            moveY = startY + totalHeight - thumbHeight * 2;
                        } else if (event.getY() <= startY && preValue <= 0) {
                            moveY = startY;
                        }
                    } else {
                        moveY = event.getY();
                    }
                    // The finger snaps to the allowed boundary whose band of plus or minus
                    // cellHeight/2 contains it. With cellHeight 48 and startY 12, a y of 110 lies
                    // in 84..132, so the value becomes 2.
                    for (int i = preValue + 1; i < nextValue; i++) {
                        if (event.getY() < i * cellHeight + cellHeight / 2 + startY && i * cellHeight - cellHeight / 2 + startY < event.getY()) {
                            selectValue = i;
                            thumbPosList.set(selectPos, i);
                            break;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // If the finger lifts outside the allowed band, the selection ends at once.
                // Otherwise the thumb animates from the finger to its snapped value, and the
                // animation's end listener clears the selection.
                if (event.getY() < ((preValue + 1) * cellHeight + startY) || (((nextValue - 1) * cellHeight + startY) < event.getY())) {
                    moveY = -1;
                    selectValue = -1;
                    enable = true;
                } else {
                    animateToEnd(event.getY(), selectValue * cellHeight + startY);
                }
                preValue = -1;
                nextValue = -1;
                selectPos = -1;
                moveY = -1;

                if (selectCallback != null) {
                    // The callback receives thumbPosList itself, on every up or cancel, even when
                    // no thumb was picked.
                    selectCallback.onSelectCallback(thumbPosList);
                }
                return true;
            default:
                break;
        }

        postInvalidate();
        return true;
    }

    private void attemptClaimDrag() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void setThumbPosList(List<Integer> valueList) {
        if(valueList == null){
            return;
        }
        for (Integer value:valueList){
            // One value outside 0 to 12 rejects the whole list, and the current thumbs stay
            // unchanged. The order of the values is kept as given.
            if(value < 0  || value > MAX_MONTH){
                return;
            }
        }

        thumbPosList.clear();
        thumbPosList.addAll(valueList);
        postInvalidate();
    }


    public void animateToEnd(float start, float end) {
        // Interpolates moveY linearly from start to end over 200 ms, rounded to whole pixels by
        // the int cast. Touches are disabled until the animation ends or is cancelled, and both
        // cases clear the selection and redraw.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(animation -> {
            moveY = (int) (start + ((end - start) * (float) animation.getAnimatedValue()));
            invalidate();
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                enable = false;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                moveY = -1;
                selectValue = -1;
                enable = true;
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                moveY = -1;
                selectValue = -1;
                enable = true;
                invalidate();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.setDuration(200).start();
    }

    private OnSelectCallback selectCallback;

    public void setSelectCallback(OnSelectCallback callback) {
        selectCallback = callback;
    }

    public interface OnSelectCallback {
        void onSelectCallback(List<Integer> valueList);
    }
}
